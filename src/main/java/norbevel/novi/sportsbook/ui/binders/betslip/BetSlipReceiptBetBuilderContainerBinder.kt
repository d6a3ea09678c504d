/*
 * Tells the shared binder adapter how to create, bind and diff the receipt's bet-builder container
 * rows, whose holder shows a nested list of builder items.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderContainerItemBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel

class BetSlipReceiptBetBuilderContainerBinder :
    BaseItemViewBinder<BetSlipReceiptBetBuilderContainerModel, BetSlipReceiptBetBuilderContainerItemViewHolder>(BetSlipReceiptBetBuilderContainerModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipReceiptBetBuilderContainerItemViewHolder(
            BetslipReceiptBetBuilderContainerItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun bindViewHolder(
        model: BetSlipReceiptBetBuilderContainerModel,
        viewHolder: BetSlipReceiptBetBuilderContainerItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * Only the class is compared, so any old and new container are treated as the same row, and
     * areContentsTheSame decides whether it is rebound.
     */
    override fun areItemsTheSame(
        oldItem: BetSlipReceiptBetBuilderContainerModel,
        newItem: BetSlipReceiptBetBuilderContainerModel
    ): Boolean =
        oldItem::class.java == newItem::class.java

    /**
     * Uses the model's equals; a model that differs makes the adapter bind it again.
     */
    override fun areContentsTheSame(
        oldItem: BetSlipReceiptBetBuilderContainerModel,
        newItem: BetSlipReceiptBetBuilderContainerModel
    ): Boolean = oldItem == newItem

    /**
     * The row layout resource id doubles as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.betslip_receipt_bet_builder_container_item
}
