/*
 * Shows the header row of a multiples receipt: MultipleHeaderReceipt models go to
 * BetSlipMultipleReceiptHeaderViewHolder instances built from the multiples receipt header layout.
 * The expandReceipt callback, taking a String, is supplied at construction and handed to every
 * holder, which decides when it fires; this binder never calls it.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesReceiptHeaderBinding
import norbevel.novi.sportsbook.models.betslip.MultipleHeaderReceipt

class MultipleHeaderReceiptBinder(
    private val expandReceipt: (String) -> Unit
) : BaseItemViewBinder<MultipleHeaderReceipt, BetSlipMultipleReceiptHeaderViewHolder>(
    MultipleHeaderReceipt::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipMultiplesReceiptHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BetSlipMultipleReceiptHeaderViewHolder(binding, expandReceipt)
    }

    override fun bindViewHolder(
        model: MultipleHeaderReceipt,
        viewHolder: BetSlipMultipleReceiptHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * With only the class compared, every header counts as the same item, so a changed header is
     * detected through the data equality check below.
     */
    override fun areItemsTheSame(oldItem: MultipleHeaderReceipt, newItem: MultipleHeaderReceipt) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: MultipleHeaderReceipt, newItem: MultipleHeaderReceipt) =
        oldItem == newItem


    override fun getItemType(): Int = R.layout.betslip_multiples_receipt_header
}
