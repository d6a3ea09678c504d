/*
 * Creates and fills EventOddsViewHolder rows for SpecialBetItemModel, and defines how list updates
 * match and compare them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.SpecialBetItemModel

/**
 * Binds one bet section row (SpecialBetItemModel) of up to three odds.
 */
class LiveSpecialEventOddsBinder : BaseItemViewBinder<SpecialBetItemModel, EventOddsViewHolder>(SpecialBetItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EventOddsViewHolder(
        HolderV2BetSectionBindersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(model: SpecialBetItemModel, viewHolder: EventOddsViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Shares this layout id, which serves as the view type, with the live and pre-live odds
     * binders.
     */
    override fun getItemType(): Int = R.layout.holder_v2_bet_section_binders

    /**
     * Rows match when their bets' compositeIds agree in order. A reordered or extra bet, such as
     * [a, b] against [b, a], makes a new item.
     */
    override fun areItemsTheSame(oldItem: SpecialBetItemModel, newItem: SpecialBetItemModel): Boolean =
        oldItem.betItem.betItems.map { it.betItem?.compositeId } == newItem.betItem.betItems.map { it.betItem?.compositeId }

    /**
     * The row is rebound when model equality fails.
     */
    override fun areContentsTheSame(oldItem: SpecialBetItemModel, newItem: SpecialBetItemModel): Boolean = oldItem == newItem
}
