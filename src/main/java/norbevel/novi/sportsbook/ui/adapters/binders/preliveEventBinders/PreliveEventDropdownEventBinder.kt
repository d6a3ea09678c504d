/*
 * Supplies the binder for PreliveEventDropdownEventModel rows. It inflates
 * holder_dropdown_game_binder, wraps the view in a PreliveEventDropdownEventViewHolder together
 * with onEventClick, and delegates binding to that holder. During diffing, any two models of this
 * class count as one item, and the model's equals decides whether the row is rebound.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel

class PreliveEventDropdownEventBinder(private val onEventClick: (PreliveEventDropdownEventModel) -> Unit) :
        BaseItemViewBinder<PreliveEventDropdownEventModel, PreliveEventDropdownEventViewHolder>(PreliveEventDropdownEventModel::class.java) {

    override fun getItemType(): Int {
        return R.layout.holder_dropdown_game_binder
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(itemType, parent, false)
        return PreliveEventDropdownEventViewHolder(view, onEventClick)
    }

    override fun bindViewHolder(model: PreliveEventDropdownEventModel, viewHolder: PreliveEventDropdownEventViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
            oldItem: PreliveEventDropdownEventModel,
            newItem: PreliveEventDropdownEventModel
    ): Boolean {
        // The event itself is not compared, so two different events match here, and
        // areContentsTheSame then decides whether a rebind is needed.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
            oldItem: PreliveEventDropdownEventModel,
            newItem: PreliveEventDropdownEventModel
    ): Boolean {
        // Any field difference seen by the model's equals, such as isCurrentlyDisplayed or
        // startTime, causes the row to be rebound in place.
        return oldItem == newItem
    }
}
