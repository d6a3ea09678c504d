/*
 * Tells the shared binder adapter how to create, bind and diff a single bet-builder line inside a
 * receipt container, using BetSlipReceiptBetBuilderItemViewHolder for the views.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem

class BetSlipReceiptBetBuilderItemBinder :
    BaseItemViewBinder<BetSlipReceiptBetBuilderItem, BetSlipReceiptBetBuilderItemViewHolder>(BetSlipReceiptBetBuilderItem::class.java) {
    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipReceiptBetBuilderItemViewHolder(
            BetslipReceiptBetBuilderItemHolderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun bindViewHolder(
        model: BetSlipReceiptBetBuilderItem,
        viewHolder: BetSlipReceiptBetBuilderItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * Compares only classes, so every pair of these items counts as the same item and only content
     * equality triggers a rebind.
     */
    override fun areItemsTheSame(
        oldItem: BetSlipReceiptBetBuilderItem,
        newItem: BetSlipReceiptBetBuilderItem
    ): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(
        oldItem: BetSlipReceiptBetBuilderItem,
        newItem: BetSlipReceiptBetBuilderItem
    ): Boolean = oldItem == newItem

    /**
     * The layout id serves as the view type.
     */
    override fun getItemType(): Int = R.layout.betslip_receipt_bet_builder_item_holder
}
