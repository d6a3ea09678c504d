/*
 * Supplies the inbox promo row to the list adapter. createViewHolder inflates the platform's
 * single-line text layout and wraps it in InboxPromoItemViewHolder, bindViewHolder forwards each
 * InboxPromoViewModel to that holder, and the two diff checks decide which rows match.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel

/**
 * Renders a promo row: the promo code note or the free bets the user holds, one line of text.
 */
class InboxPromoBinder : BaseItemViewBinder<InboxPromoViewModel, InboxPromoItemViewHolder>(InboxPromoViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InboxPromoItemViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: InboxPromoViewModel, viewHolder: InboxPromoItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Two rows with the same messageRes count as one item, so a changed amount or count is judged
     * by areContentsTheSame and the row is rebound in place.
     */
    override fun areItemsTheSame(oldItem: InboxPromoViewModel, newItem: InboxPromoViewModel): Boolean =
        oldItem.messageRes == newItem.messageRes

    override fun areContentsTheSame(oldItem: InboxPromoViewModel, newItem: InboxPromoViewModel): Boolean =
        oldItem == newItem

    /**
     * The layout returned here is also the one createViewHolder inflates.
     */
    override fun getItemType(): Int = android.R.layout.simple_list_item_1
}
