/*
 * Displays a BetSlipTotalsModelReceipt as a list row: createViewHolder inflates the receipt totals
 * layout into a BetSlipReceiptTotalsViewHolder, and bindViewHolder hands each model to that
 * holder. No callbacks are taken, so the row only shows data.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptTotalsHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt

class BetSlipTotalsModelReceiptBinder :
    BaseItemViewBinder<BetSlipTotalsModelReceipt, BetSlipReceiptTotalsViewHolder>(
        BetSlipTotalsModelReceipt::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing parent with attachToRoot false lets the layout take its parent's layout params
        // while leaving the RecyclerView to attach the view itself.
        val binding = BetslipReceiptTotalsHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BetSlipReceiptTotalsViewHolder(binding)
    }

    override fun bindViewHolder(
        model: BetSlipTotalsModelReceipt,
        viewHolder: BetSlipReceiptTotalsViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two totals models of this class count as the same item; whether the row needs rebinding
     * rests on the equals check below.
     */
    override fun areItemsTheSame(
        oldItem: BetSlipTotalsModelReceipt,
        newItem: BetSlipTotalsModelReceipt
    ) = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: BetSlipTotalsModelReceipt,
        newItem: BetSlipTotalsModelReceipt
    ) = oldItem == newItem


    /**
     * The layout resource id serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.betslip_receipt_totals_holder
}
