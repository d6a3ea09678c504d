/*
 * Turns live-page sport header models into LiveSportViewHolder rows. createViewHolder inflates
 * HolderSportLiveBinding and hands the holder both callbacks: the arrow tap and the
 * expand/collapse-all toggle. bindViewHolder forwards each model to the holder. The diff methods
 * and the layout id used as item type follow the same pattern as the league binder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportLiveBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel

class LiveSportBinder(
    private val arrowAction: (LiveSportHeaderViewModel) -> Unit,
    private val expandCollapseAction: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit
) : BaseItemViewBinder<LiveSportHeaderViewModel, LiveSportViewHolder>(
    LiveSportHeaderViewModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveSportViewHolder(
            HolderSportLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            arrowAction,
            expandCollapseAction
        )
    }

    override fun bindViewHolder(
        model: LiveSportHeaderViewModel,
        viewHolder: LiveSportViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two sport headers of the same runtime class are treated as one item, so changes show up
     * only through areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: LiveSportHeaderViewModel,
        newItem: LiveSportHeaderViewModel
    ) = oldItem::class.java == newItem::class.java

    /**
     * When equals reports a difference, the adapter rebinds the existing holder instead of
     * swapping the row.
     */
    override fun areContentsTheSame(
        oldItem: LiveSportHeaderViewModel,
        newItem: LiveSportHeaderViewModel
    ) = oldItem == newItem

    /**
     * The layout id doubles as the view type, which keeps these rows apart from league rows in the
     * same list.
     */
    override fun getItemType() = R.layout.holder_sport_live
}
