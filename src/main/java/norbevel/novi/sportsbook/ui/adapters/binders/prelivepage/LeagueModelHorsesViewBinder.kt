/*
 * Supplies horse racing meeting headers. It inflates the horse league layout and forwards each
 * LeagueModelHorsesItem to LeagueModelHorsesViewHolder, which sets the caption and date.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem
/**
 * Binds the header of one horse racing meeting: its caption and date.
 */
class LeagueModelHorsesViewBinder : BaseItemViewBinder<LeagueModelHorsesItem, LeagueModelHorsesViewHolder>(LeagueModelHorsesItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LeagueModelHorsesViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: LeagueModelHorsesItem, viewHolder: LeagueModelHorsesViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_league_horses

    /**
     * Meetings are keyed by marketViewGroupId, so a new label or date for the same group is a
     * content change and the row is rebound in place.
     */
    override fun areItemsTheSame(oldItem: LeagueModelHorsesItem, newItem: LeagueModelHorsesItem): Boolean = oldItem.marketViewGroupId == newItem.marketViewGroupId

    override fun areContentsTheSame(oldItem: LeagueModelHorsesItem, newItem: LeagueModelHorsesItem): Boolean = oldItem == newItem
}
