/*
 * Connects LiveEventDropdownEventModel items to rows inflated from
 * holder_dropdown_live_game_binder. Each created LiveEventDropdownEventViewHolder gets the
 * onEventClick callback passed to this binder's constructor, so a tapped row hands its model back
 * to the binder's owner.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel

class LiveEventDropdownEventBinder(private val onEventClick: (event: LiveEventDropdownEventModel) -> Unit) : BaseItemViewBinder<LiveEventDropdownEventModel, LiveEventDropdownEventViewHolder>(LiveEventDropdownEventModel::class.java) {

    override fun getItemType(): Int {
        return R.layout.holder_dropdown_live_game_binder
    }
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates the same layout id that getItemType returns. attachToRoot is false because
        // RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return LiveEventDropdownEventViewHolder(view, onEventClick)
    }

    override fun bindViewHolder(model: LiveEventDropdownEventModel, viewHolder: LiveEventDropdownEventViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: LiveEventDropdownEventModel, newItem: LiveEventDropdownEventModel): Boolean {
        // Items of the same runtime class are treated as the same item. Content changes are
        // detected by equals in areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveEventDropdownEventModel, newItem: LiveEventDropdownEventModel): Boolean {
        return oldItem == newItem
    }

}
