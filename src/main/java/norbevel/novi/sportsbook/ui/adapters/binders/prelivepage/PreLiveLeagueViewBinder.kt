package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem

/**
 * PreLiveLeagueViewBinder View Binder binds view holders
 */
class PreLiveLeagueViewBinder(
    private val expandCollapseLeague: ((marketSubTypeId: Int?) -> Unit)? = null
) :
    BaseItemViewBinder<LeagueModelItem, PreLiveLeagueViewHolder>(LeagueModelItem::class.java) {

    /**
     * Create the view holder
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is taken from getItemType(), so the inflated layout and the reported item
        // type always match.
        val view = LayoutInflater.from(parent.context)
            .inflate(getItemType(), parent, false)
        // The callback may be null; the holder then ignores expand and collapse clicks.
        return PreLiveLeagueViewHolder(view, expandCollapseLeague)
    }

    /**
     * Bind the view holder and its model
     */
    override fun bindViewHolder(
        model: LeagueModelItem,
        viewHolder: PreLiveLeagueViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Getting the identity of the item
     */
    override fun areItemsTheSame(oldItem: LeagueModelItem, newItem: LeagueModelItem): Boolean {
        return true
    }

    /**
     * Checking all data of the item
     */
    override fun areContentsTheSame(oldItem: LeagueModelItem, newItem: LeagueModelItem): Boolean {
        // Any difference in the model, such as rotation or colours, causes a rebind.
        return oldItem == newItem
    }

    /**
     * Get the item type
     */
    override fun getItemType(): Int =
        R.layout.holder_v2_league_light
}
