/*
 * Adapter binder for horse racing cells: it inflates the cell layout, builds a
 * HorseRacingCellModelViewHolder that receives the shared RecycledViewPool and the race click
 * callback, and forwards each model to the holder's bind. Diffing matches rows by the header's
 * group id and compares their contents by equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRacingCellItemBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel

class HorseRacingCellBinder(
    private val viewPoll: RecyclerView.RecycledViewPool,
    private val onHorseRaceClick: (HorseGameModel) -> Unit,
) : BaseItemViewBinder<HorseRacingCellModel, HorseRacingCellModelViewHolder>(
    HorseRacingCellModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val binding = HolderRacingCellItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HorseRacingCellModelViewHolder(binding, viewPoll, onHorseRaceClick)
    }

    override fun bindViewHolder(
        model: HorseRacingCellModel,
        viewHolder: HorseRacingCellModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: HorseRacingCellModel,
        newItem: HorseRacingCellModel
    ): Boolean {
        // Rows are matched by the header's marketViewGroupId, so a changed label on the same
        // meeting animates as a content change, not a new row.
        return oldItem.header.marketViewGroupId == newItem.header.marketViewGroupId
    }

    override fun areContentsTheSame(
        oldItem: HorseRacingCellModel,
        newItem: HorseRacingCellModel
    ): Boolean {
        // Uses equals, so any field that differs, including the races list, rebinds the cell.
        return oldItem == newItem
    }

    /**
     * The layout resource id also serves as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_racing_cell_item
}
