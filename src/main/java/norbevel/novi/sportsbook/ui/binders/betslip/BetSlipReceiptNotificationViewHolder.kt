/*
 * Shows the notification switch and its two captions for the current subscription state, and
 * reports toggles through the callback it is built with. Between binds it keeps nothing but the
 * views and that callback.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptNotificationBinderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel

class BetSlipReceiptNotificationViewHolder(
    val binding: BetslipReceiptNotificationBinderBinding,
    private val turnOnOffNotification: (Pair<List<Int>, Boolean>) -> Unit
) :
    BaseItemViewHolder<BetSlipReceiptNotificationModel>(binding.root) {
    override fun bind(data: BetSlipReceiptNotificationModel) {
        // The switch is set from the model on each bind, so its checked state is reset from the
        // model rather than kept from the user's last tap.
        binding.notificationSwitch.isChecked = data.isSubscribedForNotification
        // Title and subtitle follow one rule: top text colour when subscribed, grey hint colour
        // when not.
        binding.title.setTextColor(
            if (data.isSubscribedForNotification) context.getColor(R.color.topTextColor)
            else context.getColor(R.color.colorGreyHint)
        )
        binding.subTitle.setTextColor(
            if (data.isSubscribedForNotification) context.getColor(R.color.topTextColor)
            else context.getColor(R.color.colorGreyHint)
        )
        // The listener is replaced on every bind, so the closure sees the model of this bind and
        // not an earlier one.
        binding.notificationSwitch.setOnClickListener {
            // Sends the opposite of the model's state, so subscribed true sends (ticketId, false).
            // The model itself is not changed here.
            turnOnOffNotification.invoke((data.ticketId to !data.isSubscribedForNotification))
        }
    }
}
