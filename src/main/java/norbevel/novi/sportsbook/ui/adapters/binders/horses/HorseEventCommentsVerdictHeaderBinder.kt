/*
 * Builds the header row that holds the comments switch and the verdict button. Each
 * HorseCommentsVerdictModelViewHolder gets the two callbacks this binder was created with. Rows
 * are matched by equality, and their contents are compared on the two flags that the holder's
 * switch and button read.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseCommentsVerdictBinding

internal class HorseEventCommentsVerdictHeaderBinder(
    private val onCommentsToggleClick: (Boolean) -> Unit,
    private val onVerdictClicked: () -> Unit
) : BaseItemViewBinder<HorseCommentsVerdictModel, HorseCommentsVerdictModelViewHolder>(HorseCommentsVerdictModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching to the parent, which leaves adding the row to the
        // RecyclerView.
        val bind = HolderHorseCommentsVerdictBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return HorseCommentsVerdictModelViewHolder(bind, onCommentsToggleClick,onVerdictClicked )
    }

    override fun bindViewHolder(model: HorseCommentsVerdictModel, viewHolder: HorseCommentsVerdictModelViewHolder) =
        viewHolder.bind(model)


    override fun areItemsTheSame(oldItem: HorseCommentsVerdictModel, newItem: HorseCommentsVerdictModel): Boolean =
        oldItem == newItem

    /**
     * Both flags are nullable, so null and false count as different here even though the holder
     * shows each as off. A change from null to false therefore marks the content as changed.
     */
    override fun areContentsTheSame(oldItem: HorseCommentsVerdictModel, newItem: HorseCommentsVerdictModel): Boolean {
        return oldItem.isToggleCommentsEnable == newItem.isToggleCommentsEnable &&
               oldItem.isVerdictEnable == newItem.isVerdictEnable
    }


    override fun getItemType(): Int {
        return R.layout.holder_horse_comments_verdict

    }





}
