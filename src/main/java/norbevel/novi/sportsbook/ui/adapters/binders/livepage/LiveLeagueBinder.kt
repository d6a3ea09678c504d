/*
 * Turns live-page league header models into LeagueViewHolder rows for the generic binder adapter.
 * createViewHolder inflates HolderLeagueBinding and passes in the arrow callback, and
 * bindViewHolder forwards each model to the holder's bind. The two diff methods and the layout id
 * returned as item type let the adapter match rows and refresh them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLeagueBinding
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel

class LiveLeagueBinder(
    private val arrowAction: (LiveLeagueHeaderViewModel) -> Unit
) : BaseItemViewBinder<LiveLeagueHeaderViewModel, LeagueViewHolder>(LiveLeagueHeaderViewModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LeagueViewHolder(
            HolderLeagueBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            arrowAction
        )
    }

    override fun bindViewHolder(model: LiveLeagueHeaderViewModel, viewHolder: LeagueViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Two headers count as the same item whenever their runtime classes match, so a row's identity
     * never depends on which league it shows.
     */
    override fun areItemsTheSame(
        oldItem: LiveLeagueHeaderViewModel,
        newItem: LiveLeagueHeaderViewModel
    ) = oldItem::class.java == newItem::class.java

    /**
     * Content equality follows the model's equals, and the row is rebound only when it reports a
     * difference.
     */
    override fun areContentsTheSame(
        oldItem: LiveLeagueHeaderViewModel,
        newItem: LiveLeagueHeaderViewModel
    ) = oldItem == newItem

    /**
     * The layout resource id also serves as the view type that separates these rows from other
     * binders' rows.
     */
    override fun getItemType() = R.layout.holder_league
}
