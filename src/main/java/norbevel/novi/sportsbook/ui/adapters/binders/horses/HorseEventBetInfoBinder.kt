/*
 * Inflates the horse bet row layout and hands each HorseInfoModel to a HorseInfoViewHolder built
 * with this binder's onInfoClick callback. Rows are matched by plain equality, and their contents
 * are compared on isToggleCommentsEnable alone.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetRedesignBinding
import norbevel.novi.sportsbook.models.HorseInfoModel

internal class HorseEventBetInfoBinder(
    private val onInfoClick: (HorseInfoModel) -> Unit
) : BaseItemViewBinder<HorseInfoModel, HorseInfoViewHolder>(HorseInfoModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching to the parent, which leaves adding the row to the
        // RecyclerView.
        val bind = HolderHorseEventBetRedesignBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return HorseInfoViewHolder(bind,onInfoClick)
    }

    override fun bindViewHolder(model: HorseInfoModel, viewHolder: HorseInfoViewHolder) =
            viewHolder.bind(model)


    override fun areItemsTheSame(oldItem: HorseInfoModel, newItem: HorseInfoModel): Boolean =
            oldItem == newItem

    /**
     * Only the comments toggle is compared, so two items that differ only in betInfo still count
     * as unchanged here.
     */
    override fun areContentsTheSame(oldItem: HorseInfoModel, newItem: HorseInfoModel): Boolean {
        return oldItem.isToggleCommentsEnable == newItem.isToggleCommentsEnable
    }

    override fun getItemType(): Int =
            R.layout.holder_horse_event_bet_redesign

}
