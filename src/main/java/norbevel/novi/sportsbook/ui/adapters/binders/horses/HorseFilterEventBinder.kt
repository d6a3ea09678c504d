/*
 * Supplies the tab strip row for a HorseFilterEventListModel. It creates a
 * HorseFilterEventViewHolder with the onFilterTabClick callback, which receives the position of
 * the chosen tab. Both diff checks rely on plain equality of the list models.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseFilterEventBinding

internal class HorseFilterEventBinder(
    private val onFilterTabClick: (Int) -> Unit
) : BaseItemViewBinder<HorseFilterEventListModel, HorseFilterEventViewHolder>(HorseFilterEventListModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated without attaching to the parent, which leaves adding the row to the
        // RecyclerView.
        val bind = HolderHorseFilterEventBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return HorseFilterEventViewHolder(bind, onFilterTabClick)
    }

    override fun bindViewHolder(model: HorseFilterEventListModel, viewHolder: HorseFilterEventViewHolder) =
            viewHolder.bind(model)


    override fun areItemsTheSame(oldItem: HorseFilterEventListModel, newItem: HorseFilterEventListModel): Boolean =
            oldItem == newItem

    /**
     * Content equality uses the same test as item identity, so an unequal model is treated as a
     * different item rather than a changed one.
     */
    override fun areContentsTheSame(oldItem: HorseFilterEventListModel, newItem: HorseFilterEventListModel): Boolean =
            oldItem == newItem

    override fun getItemType(): Int =
            R.layout.holder_horse_filter_event

}
