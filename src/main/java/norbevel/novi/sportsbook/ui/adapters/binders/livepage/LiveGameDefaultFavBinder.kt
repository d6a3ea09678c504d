/*
 * Binds favourite live games of type LiveGameFavViewModel to the holder_live_favourite layout in a
 * RecyclerView list. createViewHolder inflates the layout and hands each
 * LiveGameFavouriteViewHolder the shared click callback and lifecycle owner, and bindViewHolder
 * passes the model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel

/**
 * Binder used to bind favourite games on the live page.
 */
class LiveGameDefaultFavBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val owner: LifecycleOwner
) : BaseItemViewBinder<LiveGameFavViewModel, LiveGameFavouriteViewHolder>(LiveGameFavViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against the parent without attaching gives the row correct layout params,
        // while RecyclerView adds the view itself.
        val binding = HolderLiveFavouriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveGameFavouriteViewHolder(binding, gameAction, owner)
    }

    override fun bindViewHolder(model: LiveGameFavViewModel, viewHolder: LiveGameFavouriteViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: LiveGameFavViewModel, newItem: LiveGameFavViewModel): Boolean {
        // Only the runtime classes are compared, so any two models of the same class count as the
        // same item and any difference is then decided by areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveGameFavViewModel, newItem: LiveGameFavViewModel): Boolean {
        // Relies on the model's equals to decide whether the row must be rebound.
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as this binder's item view type.
     */
    override fun getItemType(): Int = R.layout.holder_live_favourite
}
