/*
 * Row for one pending withdrawal showing the wallet id, method, amount and date, with a cancel
 * button that reports the withdrawal id through cancelWithdrawal. bind records that id in a field
 * the click handler reads, so a cancel refers to the most recently bound item.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.Button
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.PendingWithdrawalItem
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import java.text.NumberFormat
import kotlin.math.abs
import novi.norbevel.library.account.NoviAccountStorage

class PendingWithdrawalViewHolder(
    itemView: View,
    val cancelWithdrawal: (Int) -> Unit
) : AbstractViewHolder(itemView), View.OnClickListener {

    private var id = 0

    /**
     * Uses the logged-in user's currency format when there is one, else the device's default
     * currency format; it is resolved once per holder.
     */
    private val numberFormater: NumberFormat =
        NoviAccountStorage.shared.user?.currency ?: NumberFormat.getCurrencyInstance()

    override fun bind(data: LocalModel) {
        if (data is PendingWithdrawalItem) {
            id = data.id
            itemView.findViewById<TextView>(R.id.withdrawal_item_id).text = data.walletId.toString()
            itemView.findViewById<TextView>(R.id.withdrawal_item_method).text = data.method
            itemView.findViewById<TextView>(R.id.withdrawal_item_amount).text =
                numberFormater.format(abs(data.amount))
            itemView.findViewById<TextView>(R.id.withdrawal_item_date).text =
                data.dateString
            // The holder is its own listener, and onClick filters by view id, so only the cancel
            // button triggers the callback.
            itemView.findViewById<Button>(R.id.withdrawal_cancel_btn).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.withdrawal_cancel_btn -> cancelWithdrawal.invoke(id)
        }
    }
}
