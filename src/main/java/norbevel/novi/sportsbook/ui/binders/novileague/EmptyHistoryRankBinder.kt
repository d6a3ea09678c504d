/*
 * Supplies the row shown when the league history has no ranks. It inflates the empty history
 * layout and forwards the EmptyHistoryRank model to EmptyHistoryRankViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank

/**
 * Binds the row shown when the league history has no ranks.
 */
class EmptyHistoryRankBinder : BaseItemViewBinder<EmptyHistoryRank, EmptyHistoryRankViewHolder>(EmptyHistoryRank::class.java) {

    override fun getItemType(): Int = R.layout.holder_empty_history_rank

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EmptyHistoryRankViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: EmptyHistoryRank, viewHolder: EmptyHistoryRankViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matching by runtime class makes any two EmptyHistoryRank models the same item, so the row
     * keeps one place in the list and is updated there.
     */
    override fun areItemsTheSame(oldItem: EmptyHistoryRank, newItem: EmptyHistoryRank): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: EmptyHistoryRank, newItem: EmptyHistoryRank): Boolean = oldItem == newItem
}
