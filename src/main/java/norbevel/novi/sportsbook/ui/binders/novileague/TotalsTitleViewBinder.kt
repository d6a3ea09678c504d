/*
 * Supplies the title row of the league totals. It inflates holder_totals_title and forwards each
 * NovileagueTitleTotals to TotalsTitleViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals

/**
 * Binds the title row of the league totals.
 */
class TotalsTitleViewBinder : BaseItemViewBinder<NovileagueTitleTotals, TotalsTitleViewHolder>(NovileagueTitleTotals::class.java) {

    override fun getItemType(): Int = R.layout.holder_totals_title

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TotalsTitleViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: NovileagueTitleTotals, viewHolder: TotalsTitleViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matching by runtime class makes any two title models the same item, so a changed title is
     * rebound in place. areContentsTheSame compares with equality.
     */
    override fun areItemsTheSame(oldItem: NovileagueTitleTotals, newItem: NovileagueTitleTotals): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: NovileagueTitleTotals, newItem: NovileagueTitleTotals): Boolean = oldItem == newItem
}
