/*
 * Renders a receipt row for a multiple bet in a RecyclerView list. createViewHolder inflates the
 * row layout and wraps it in a holder, and bindViewHolder hands each model to that holder's bind.
 * The two diff methods let the list tell a moved row from a changed one.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptMultipleItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptMultipleItem

class BetSlipReceiptMultiplesItemBinder :
    BaseItemViewBinder<BetSlipReceiptMultipleItem, BetSlipReceiptMultipleItemViewHolder>(BetSlipReceiptMultipleItem::class.java) {
    /**
     * The parent is passed so the row gets the parent's layout params, but attach is false because
     * RecyclerView attaches holder views itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipReceiptMultipleItemViewHolder(
            BetslipReceiptMultipleItemHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: BetSlipReceiptMultipleItem,
        viewHolder: BetSlipReceiptMultipleItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipReceiptMultipleItem,
        newItem: BetSlipReceiptMultipleItem
    ): Boolean {
        // Only runtime classes are compared, so any two items of this class count as the same row,
        // and any field change is reported as a content change instead.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: BetSlipReceiptMultipleItem,
        newItem: BetSlipReceiptMultipleItem
    ): Boolean {
        // Uses the model's equals, so the holder is rebound only when equals reports a difference.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as the view type for this row.
        return R.layout.betslip_receipt_multiple_item_holder
    }
}
