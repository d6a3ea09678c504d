/*
 * Links LiveHotRightNowWrapper items to the hot-right-now row. It builds a HotRightNowViewHolder
 * that gets both the game callback and the String filter callback, and it binds each wrapper to
 * that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper

class HotRightNowBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val hotRightNowFilterAction: (String) -> Unit,
) : BaseItemViewBinder<LiveHotRightNowWrapper, HotRightNowViewHolder>(
    LiveHotRightNowWrapper::class.java
) {
    override fun getItemType() = R.layout.holder_hot_right_now

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderHotRightNowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both callbacks are passed through unchanged; this binder never calls them itself.
        return HotRightNowViewHolder(binding, gameAction, hotRightNowFilterAction)
    }

    override fun bindViewHolder(
        model: LiveHotRightNowWrapper,
        viewHolder: HotRightNowViewHolder,
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveHotRightNowWrapper,
        newItem: LiveHotRightNowWrapper,
    ): Boolean {
        // Returns true for every pair of wrappers of the same runtime class, whatever their
        // content.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveHotRightNowWrapper,
        newItem: LiveHotRightNowWrapper,
    ): Boolean {
        // Compares only the hotRightNow property, so a difference in any other wrapper field does
        // not count as a content change.
        return oldItem.hotRightNow == newItem.hotRightNow
    }
}
