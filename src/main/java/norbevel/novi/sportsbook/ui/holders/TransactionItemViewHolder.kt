/*
 * Fills one transaction row in a RecyclerView list. When bound to a TransactionHistoryItem, it
 * copies the item's fields into the row's text views and looks up the wallet action type as a
 * string resource through the holder's context. Any other LocalModel leaves the row's views
 * unchanged.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.TransactionHistoryItem
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class TransactionItemViewHolder constructor(itemView: View) :
    AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        if (data is TransactionHistoryItem) {
            itemView.findViewById<TextView>(R.id.transactionCodeValue)
                .text = data.transactionCode.toString()
            itemView.findViewById<TextView>(R.id.transaction_item_date)
                .text = data.completeDate
            itemView.findViewById<TextView>(R.id.transaction_item_type)
                .text = context.getString(data.walletActionTypeResId)
            itemView.findViewById<TextView>(R.id.transaction_item_amount)
                .text = data.formattedAmount
            itemView.findViewById<TextView>(R.id.transaction_item_description)
                .text = data.description
            itemView.findViewById<TextView>(R.id.transactionCodeValue)
                .text = data.id.toString()
        }
    }

}
