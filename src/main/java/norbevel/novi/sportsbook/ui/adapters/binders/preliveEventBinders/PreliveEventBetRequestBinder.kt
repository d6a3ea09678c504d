/*
 * Supplies the list binder for EventBetRequestViewModel rows. It reports
 * holder_bet_request_event_filter as its item type, inflates that layout into a
 * PreliveEventBetRequestViewHolder that carries the buttonClick callback, and passes each model to
 * the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventBetRequestViewModel

class PreliveEventBetRequestBinder(private val buttonClick: () -> Unit) :
        BaseItemViewBinder<EventBetRequestViewModel, PreliveEventBetRequestViewHolder>(EventBetRequestViewModel::class.java) {

    override fun getItemType(): Int {
        return R.layout.holder_bet_request_event_filter
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // itemType is the layout id from getItemType, and false leaves attaching the view to
        // parent to RecyclerView.
        val view = inflater.inflate(itemType, parent, false)
        return PreliveEventBetRequestViewHolder(view, buttonClick)
    }

    override fun bindViewHolder(model: EventBetRequestViewModel, viewHolder: PreliveEventBetRequestViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: EventBetRequestViewModel, newItem: EventBetRequestViewModel): Boolean {
        // Only runtime classes are compared, so any two models of this class count as the same
        // item.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: EventBetRequestViewModel, newItem: EventBetRequestViewModel): Boolean {
        // Contents are always reported as unchanged, so a diff never asks for this row to be
        // rebound.
        return true
    }
}
