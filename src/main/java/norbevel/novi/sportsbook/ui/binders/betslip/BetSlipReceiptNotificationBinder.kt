/*
 * Renders the receipt row that holds the notification switch. The binder keeps the toggle callback
 * given by its owner and passes it into every holder it creates, so clicks from any such row reach
 * that one function. All view work is left to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptNotificationBinderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel

/**
 * turnOnOffNotification receives a list of ticket ids paired with the subscription state being
 * requested.
 */
class BetSlipReceiptNotificationBinder(
    private val turnOnOffNotification: (Pair<List<Int>, Boolean>) -> Unit
) :
    BaseItemViewBinder<BetSlipReceiptNotificationModel, BetSlipReceiptNotificationViewHolder>(
        BetSlipReceiptNotificationModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipReceiptNotificationViewHolder(
            BetslipReceiptNotificationBinderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            turnOnOffNotification
        )

    override fun bindViewHolder(
        model: BetSlipReceiptNotificationModel,
        viewHolder: BetSlipReceiptNotificationViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipReceiptNotificationModel,
        newItem: BetSlipReceiptNotificationModel
    ): Boolean {
        // Class comparison alone, so successive notification models are treated as one and the
        // same row.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: BetSlipReceiptNotificationModel,
        newItem: BetSlipReceiptNotificationModel
    ): Boolean {
        // Always false, so every list update counts this row as changed and rebinds it. This keeps
        // the switch and the colours in step with the latest model even when equals would match.
        return false
    }

    override fun getItemType(): Int {
        // The layout resource id serves as the view type.
        return R.layout.betslip_receipt_notification_binder
    }
}
