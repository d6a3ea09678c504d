/*
 * Maps each transaction history model to a row by its weight. Single transactions, the total, a
 * loading row, an empty message and a general message each have their own layout and holder.
 * getItemViewType returns the layout id as the view type, and onCreateViewHolder inflates that
 * same id, so every branch there must match a value returned below. Any other weight is left to
 * the base adapter on both sides.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.LoadingViewHolder
import norbevel.novi.sportsbook.ui.holders.MessageViewHolder
import norbevel.novi.sportsbook.ui.holders.TransactionItemViewHolder
import norbevel.novi.sportsbook.ui.holders.TransactionTotalViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class TransactionHistoryAdapter : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches the returned
        // row itself.
        return when (viewType) {
            R.layout.holder_transaction_item -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                TransactionItemViewHolder(view)
            }
            R.layout.holder_transaction_total -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                TransactionTotalViewHolder(view)
            }
            R.layout.holder_loading_transaction -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                LoadingViewHolder(view)
            }
            R.layout.holder_empty_message -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                EmptyViewHolder(view)
            }
            R.layout.holder_message -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                MessageViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Example: a model with weight Type.LOADING_TRANSACTION yields
     * R.layout.holder_loading_transaction, which onCreateViewHolder then turns into a
     * LoadingViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val localModel = getItem(position)
        val weight = localModel.weight

        return when (weight) {
            Type.TRANSACTION_HISTORY_ITEM -> R.layout.holder_transaction_item
            Type.TRANSACTION_HISTORY_TOTAL -> R.layout.holder_transaction_total
            Type.LOADING_TRANSACTION -> R.layout.holder_loading_transaction
            // An EMPTY model is shown through the shared EmptyViewHolder, inflated from the
            // empty-message layout.
            Type.EMPTY -> R.layout.holder_empty_message
            Type.UIMESSAGE -> R.layout.holder_message
            else -> super.getItemViewType(position)
        }
    }
}
