/*
 * Writes one text field of a transaction list's total row from the model given to bind. Nothing is
 * cached, so every bind looks the view up again.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.TransactionHistoryItem
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

/**
 * The total row of a transaction list: shows the formatted amount of the model it is given. Only
 * a TransactionHistoryItem carries an amount; any other model leaves the row as it is.
 */
class TransactionTotalViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        if (data is TransactionHistoryItem) {
            // The layout must contain transaction_total_amount, because the lookup result is used
            // without a null check.
            itemView.findViewById<TextView>(R.id.transaction_total_amount).text = data.formattedAmount
        }
    }
}
