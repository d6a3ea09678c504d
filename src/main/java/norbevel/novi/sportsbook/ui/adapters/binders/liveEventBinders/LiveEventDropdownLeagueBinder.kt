/*
 * Supplies league title rows to the live event dropdown list. It inflates the dropdown league
 * layout, forwards each LiveEventDropdownLeagueModel to LiveEventDropdownLeagueViewHolder, and
 * keys the rows by title for the diff.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R

/**
 * Binds the league title rows of the live event dropdown.
 */
class LiveEventDropdownLeagueBinder :
    BaseItemViewBinder<LiveEventDropdownLeagueModel, LiveEventDropdownLeagueViewHolder>(LiveEventDropdownLeagueModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_dropdown_live_league

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LiveEventDropdownLeagueViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: LiveEventDropdownLeagueModel, viewHolder: LiveEventDropdownLeagueViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Rows are keyed by title only. Two leagues with the same title, or two null titles, count as
     * one item, and a new regionImageUrl for the same title shows as a content change.
     */
    override fun areItemsTheSame(oldItem: LiveEventDropdownLeagueModel, newItem: LiveEventDropdownLeagueModel): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: LiveEventDropdownLeagueModel, newItem: LiveEventDropdownLeagueModel): Boolean =
        oldItem == newItem
}
