/*
 * Supplies the live-page adapter with rows for extra-score models. It inflates the row layout,
 * builds a LiveGameModelExtraScoreViewHolder that receives the action callback, and passes each
 * model to that holder's bind. The diff hooks compare two models as the same item whenever their
 * runtime classes match.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel

class LiveGameExtraScoreBinder(
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewBinder<LiveGameExtraScoreViewModel, LiveGameModelExtraScoreViewHolder>(
    LiveGameExtraScoreViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated with attachToRoot false because RecyclerView adds the item view
        // to the parent itself.
        return LiveGameModelExtraScoreViewHolder(
            HolderGameLiveExtraScoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            liveGameAction
        )
    }

    override fun bindViewHolder(
        model: LiveGameExtraScoreViewModel,
        viewHolder: LiveGameModelExtraScoreViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Only the runtime class is compared, so any two extra-score models count as the same item.
     * Whether the row is rebound then depends only on areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id doubles as the adapter view type.
     */
    override fun getItemType(): Int = R.layout.holder_game_live_extra_score
}
