/*
 * Lets the binder adapter create and fill EventOddsViewHolder rows for LiveBetItemModel, and
 * decides how list updates compare them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.LiveBetItemModel

/**
 * Binds one bet section row (LiveBetItemModel) of up to three odds.
 */
class LiveEventOddsBinder : BaseItemViewBinder<LiveBetItemModel, EventOddsViewHolder>(LiveBetItemModel::class.java) {

    /**
     * Inflated against the parent for layout params but not attached; the list attaches the holder
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EventOddsViewHolder(
        HolderV2BetSectionBindersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(model: LiveBetItemModel, viewHolder: EventOddsViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_v2_bet_section_binders

    /**
     * Rows are the same item when the compositeIds of their bets match in order. For example, [a,
     * b, c] against [a, b, c] is the same row even if the odds changed, which leaves the redraw to
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: LiveBetItemModel, newItem: LiveBetItemModel): Boolean =
        oldItem.betItem.betItems.map { it.betItem?.compositeId } == newItem.betItem.betItems.map { it.betItem?.compositeId }

    override fun areContentsTheSame(oldItem: LiveBetItemModel, newItem: LiveBetItemModel): Boolean = oldItem == newItem
}
