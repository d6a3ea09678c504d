/*
 * Plugs the big hot-right-now game card into the generic binder adapter for LiveGameViewModel
 * items. It inflates HolderHotRightNowGameLiveBinding, hands every holder the same click callback,
 * and leaves all field filling to HotRightNowModelViewHolder.bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel

class HotRightNowModelBinder(private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit) :
    BaseItemViewBinder<LiveGameViewModel, HotRightNowModelViewHolder>(LiveGameViewModel::class.java) {

    /**
     * The holder is inflated with attachToParent false, because the RecyclerView adds the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HotRightNowModelViewHolder(
            HolderHotRightNowGameLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            liveGameAction
        )

    override fun bindViewHolder(model: LiveGameViewModel, viewHolder: HotRightNowModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of the same class count as the same item, so whether a row is redrawn rests
     * on areContentsTheSame and the model's equals.
     */
    override fun areItemsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel) =
        oldItem == newItem

    /**
     * The layout resource id doubles as the view type, keeping this binder's rows apart from those
     * of other binders in the same adapter.
     */
    override fun getItemType() = R.layout.holder_hot_right_now_game_live
}
