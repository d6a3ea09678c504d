/*
 * Binds one bet-slip message: an image, an optional action button, and a text that is a raw value,
 * a string resource, or a resource formatted with that value. The button forwards the item's
 * errorAction, which may be null, to actionError.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory
import norbevel.novi.sportsbook.databinding.MessageViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage

class BetSlipMessageBetViewHolder(
    val binding: MessageViewBetslipBinding,
    private val actionError: (BetSlipDataFactory.BetSlipErrorActions?) -> Unit)
    : BaseItemViewHolder<BetSlipModelMessage>(binding.root) {

    override fun bind(data: BetSlipModelMessage) {

        // A null image becomes resource id 0, which leaves the image empty.
        binding.imgMessage.setImageResource(data.image ?: 0)
        binding.actionButton.setVisibility(data.actionButtonVisibility)
        binding.actionButton.setText(
            data.actionTextBtn
                ?.let { context.getString(it) } ?: "")

        // Without a local message resource the text and the click listener are left untouched
        when {
            // In this branch the resource is a format string and messageValue is its argument.
            data.shouldFormat ->
                binding.textMessage.text =
                    context.getString(data.betSlipLocalMessage ?: return, data.messageValue)
            else -> {
                // A non-null messageValue wins over the resource. For example, with messageValue
                // set and shouldFormat false, the value is shown verbatim.
                binding.textMessage.text =

                    data.messageValue
                        ?: context.getString(data.betSlipLocalMessage ?: return)
            }
        }

        binding.actionButton.setOnClickListener { actionError(data.errorAction) }
    }

}
