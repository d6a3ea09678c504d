/*
 * Supplies the rows for the sport filter icons. It reports the icon layout as the item type,
 * inflates HolderHotRightNowIconsBinding into a HotRightNowIconsViewHolder that holds the filter
 * callback, and passes each LiveHotRightNowIconsModel to its bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowIconsBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel

class HotRightNowIconsBinder(
    private val hotRightNowFilterAction: (String) -> Unit,
) : BaseItemViewBinder<LiveHotRightNowIconsModel, HotRightNowIconsViewHolder>(
    LiveHotRightNowIconsModel::class.java
) {
    override fun getItemType(): Int = R.layout.holder_hot_right_now_icons

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHotRightNowIconsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HotRightNowIconsViewHolder(binding, hotRightNowFilterAction)
    }

    override fun bindViewHolder(
        model: LiveHotRightNowIconsModel,
        viewHolder: HotRightNowIconsViewHolder,
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveHotRightNowIconsModel,
        newItem: LiveHotRightNowIconsModel
    ): Boolean {
        // Returns true for any two icon models of the same runtime class, even when they stand for
        // different sports.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveHotRightNowIconsModel,
        newItem: LiveHotRightNowIconsModel
    ): Boolean {
        // Uses the model's equals, which alone decides whether a matched icon row counts as
        // changed.
        return oldItem == newItem
    }
}
