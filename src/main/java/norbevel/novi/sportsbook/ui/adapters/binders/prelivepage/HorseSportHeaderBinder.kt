/*
 * Adapter binder for the horse sport header row: it inflates the header layout with a view
 * binding, wraps it in a HorseSportHeaderViewHolder and forwards each HorseSportHeaderModel to its
 * bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeaderHorseSportBinding

internal class HorseSportHeaderBinder :
    BaseItemViewBinder<HorseSportHeaderModel, HorseSportHeaderViewHolder>(
        HorseSportHeaderModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHeaderHorseSportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HorseSportHeaderViewHolder(binding)
    }

    override fun bindViewHolder(
        model: HorseSportHeaderModel,
        viewHolder: HorseSportHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: HorseSportHeaderModel,
        newItem: HorseSportHeaderModel
    ): Boolean {
        // Identity is plain equals, so a header whose content changes counts as a different item
        // and is removed and inserted rather than updated in place.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: HorseSportHeaderModel,
        newItem: HorseSportHeaderModel
    ): Boolean {
        // Same check as areItemsTheSame, so any pair matched there also counts as unchanged.
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_header_horse_sport
}
