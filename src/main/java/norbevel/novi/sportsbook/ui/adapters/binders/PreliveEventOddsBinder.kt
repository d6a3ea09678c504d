/*
 * Creates and fills EventOddsViewHolder rows for PreliveBetItemModel, and sets how list updates
 * match and compare them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.PreliveBetItemModel

/**
 * Binds one bet section row (PreliveBetItemModel) of up to three odds.
 */
class PreliveEventOddsBinder : BaseItemViewBinder<PreliveBetItemModel, EventOddsViewHolder>(PreliveBetItemModel::class.java) {

    /**
     * Inflated with the parent for layout params but not attached; the list attaches it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EventOddsViewHolder(
        HolderV2BetSectionBindersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(model: PreliveBetItemModel, viewHolder: EventOddsViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_v2_bet_section_binders

    /**
     * Two rows are the same item when their bets' compositeIds match in order. A null compositeId
     * matches only another null in the same place.
     */
    override fun areItemsTheSame(oldItem: PreliveBetItemModel, newItem: PreliveBetItemModel): Boolean =
        oldItem.betItem.betItems.map { it.betItem?.compositeId } == newItem.betItem.betItems.map { it.betItem?.compositeId }

    /**
     * Any other difference in the model triggers a rebind.
     */
    override fun areContentsTheSame(oldItem: PreliveBetItemModel, newItem: PreliveBetItemModel): Boolean = oldItem == newItem
}
