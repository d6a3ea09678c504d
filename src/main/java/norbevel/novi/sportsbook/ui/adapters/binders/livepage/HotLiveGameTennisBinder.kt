/*
 * Adds tennis live games to the binder-based list. It gives the row layout, inflates that layout
 * into a HotTennisLiveGameViewHolder that holds gameAction, and passes each model to that holder's
 * bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotGameTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel

class HotLiveGameTennisBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewBinder<LiveGameTennisViewModel, HotTennisLiveGameViewHolder>(
    LiveGameTennisViewModel::class.java
) {

    override fun getItemType() = R.layout.holder_hot_game_tennis

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderHotGameTennisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotTennisLiveGameViewHolder(binding, gameAction)
    }

    override fun bindViewHolder(model: LiveGameTennisViewModel, viewHolder: HotTennisLiveGameViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveGameTennisViewModel,
        newItem: LiveGameTennisViewModel,
    ): Boolean {
        // Returns true for any two models of the same runtime class, whatever game they hold, so a
        // changed game is told apart only by the equality check below.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveGameTennisViewModel,
        newItem: LiveGameTennisViewModel,
    ): Boolean {
        return oldItem == newItem
    }
}
