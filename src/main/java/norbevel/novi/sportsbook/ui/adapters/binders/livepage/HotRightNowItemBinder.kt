/*
 * Binds LiveHotRightNowViewModel items to the hot game layout. It creates a
 * HotRightNowItemViewHolder that gets hotRightNowAction, which takes the whole model instead of
 * the Triple passed by the tennis and hot-right-now binders.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotGameBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel

class HotRightNowItemBinder(
    private val hotRightNowAction: (LiveHotRightNowViewModel) -> Unit
) : BaseItemViewBinder<LiveHotRightNowViewModel, HotRightNowItemViewHolder>(LiveHotRightNowViewModel::class.java) {

    override fun getItemType() = R.layout.holder_hot_game

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHotGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HotRightNowItemViewHolder(binding, hotRightNowAction)
    }

    override fun bindViewHolder(model: LiveHotRightNowViewModel, viewHolder: HotRightNowItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: LiveHotRightNowViewModel, newItem: LiveHotRightNowViewModel): Boolean {
        // Matches on runtime class alone, so any two hot game models count as the same item and
        // only equals below tells them apart.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveHotRightNowViewModel, newItem: LiveHotRightNowViewModel): Boolean {
        return oldItem == newItem
    }
}
