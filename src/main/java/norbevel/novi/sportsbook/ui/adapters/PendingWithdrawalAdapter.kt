/*
 * Lists pending withdrawals alongside an empty-state message and a transaction total row, choosing
 * each row's layout from the item's weight and using that layout ID as the view type.
 * onCreateViewHolder inflates the layout and builds the matching holder; unknown weights and view
 * types are passed to AbstractAdapter. Cancel taps on a withdrawal row are relayed as an Int onto
 * cancelWithdrawalSubject for outside subscribers.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.PendingWithdrawalViewHolder
import norbevel.novi.sportsbook.ui.holders.TransactionTotalViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

import io.reactivex.subjects.PublishSubject

class PendingWithdrawalAdapter : AbstractAdapter() {

    /**
     * Emits the Int handed over by the withdrawal holder's callback; the adapter itself changes no
     * rows in response.
     */
    val cancelWithdrawalSubject = PublishSubject.create<Int>()

    override fun getItemViewType(position: Int): Int {
        when (getItem(position).weight) {
            Type.WITHDRAWAL_ITEM -> return R.layout.holder_pending_withdrawal
            Type.EMPTY -> return R.layout.holder_empty_message
            Type.TRANSACTION_HISTORY_TOTAL -> return R.layout.holder_transaction_total
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            // The holder's lambda only forwards its Int to cancelWithdrawalSubject.
            R.layout.holder_pending_withdrawal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
                PendingWithdrawalViewHolder(
                    view,
                    { cancelWithdrawalSubject.onNext(it) })
            }
            // The empty and total rows are display-only holders with no callbacks.
            R.layout.holder_empty_message -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                EmptyViewHolder(view)
            }
            R.layout.holder_transaction_total -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                TransactionTotalViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
