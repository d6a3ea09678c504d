/*
 * Adapter binder for plain live game rows. It inflates holder_game_live into a
 * LiveGameModelViewHolder, which gets the click callback taking a bet context id, a click kind and
 * a sport id. It passes each model to bind, and uses the layout id as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel

class LiveGameDefaultBinder(private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit) :
    BaseItemViewBinder<LiveGameViewModel, LiveGameModelViewHolder>(LiveGameViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HolderGameLiveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            // Every holder created here shares the same liveGameAction callback.
            LiveGameModelViewHolder(
                this,liveGameAction
            )
        }
    }

    override fun bindViewHolder(model: LiveGameViewModel, viewHolder: LiveGameModelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel): Boolean {
        // Matching by class alone means any two live game models count as the same item, and
        // areContentsTheSame decides whether to rebind.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel): Boolean {
        // The row is rebound only when the old and new models are not equal.
        return oldItem == newItem
    }

    override fun getItemType() = R.layout.holder_game_live
}
