/*
 * Binds favourite live games that carry extra score data, as LiveGameExtraFavViewModel, to the
 * holder_live_favourite_extra layout. Each LiveGameExtraFavViewHolder receives the same gameAction
 * callback and lifecycle owner; the callback gets the bet context id, the click kind and the sport
 * id. The owner feeds the holder's WebViewHandler, which shows the stream.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteExtraBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel

/**
 * Binder used to bind favourite games with extra score data on the live page.
 */
class LiveGameExtraFavScoreBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val owner: LifecycleOwner
) : BaseItemViewBinder<LiveGameExtraFavViewModel, LiveGameExtraFavViewHolder>(LiveGameExtraFavViewModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        val binding = HolderLiveFavouriteExtraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveGameExtraFavViewHolder(binding, gameAction, owner)
    }

    override fun bindViewHolder(model: LiveGameExtraFavViewModel, viewHolder: LiveGameExtraFavViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: LiveGameExtraFavViewModel, newItem: LiveGameExtraFavViewModel): Boolean {
        // Two models of the same class always count as the same item here, so an update becomes a
        // content change, not an insert or move.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveGameExtraFavViewModel, newItem: LiveGameExtraFavViewModel): Boolean {
        // The model's equals decides whether the holder is rebound.
        return oldItem == newItem
    }

    /**
     * The layout id serves as the view type that tells these rows apart.
     */
    override fun getItemType(): Int  = R.layout.holder_live_favourite_extra
}
