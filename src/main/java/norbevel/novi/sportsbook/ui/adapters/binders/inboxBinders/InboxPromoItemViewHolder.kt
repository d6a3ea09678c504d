/*
 * Fills the one text line of the inbox promo row from an InboxPromoViewModel, finding the platform
 * text view by id on every bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel

class InboxPromoItemViewHolder(itemView: View) : BaseItemViewHolder<InboxPromoViewModel>(itemView) {

    /**
     * The free bets' amount text and count fill the message; the promo code note takes neither.
     */
    override fun bind(data: InboxPromoViewModel) {
        // getString formats the resource with both arguments; String.format ignores arguments that
        // the format string has no placeholder for.
        itemView.findViewById<TextView>(android.R.id.text1).text = context.getString(data.messageRes, data.amountText, data.count)
    }
}
