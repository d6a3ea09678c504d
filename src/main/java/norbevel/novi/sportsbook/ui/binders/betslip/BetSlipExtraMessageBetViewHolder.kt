/*
 * Shows a bet slip promotion message: an image, then text built from a format string resource,
 * with the bonus part drawn in the model's colour. The action button's click listener does
 * nothing.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.MessageExtraViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage

class BetSlipExtraMessageBetViewHolder(
    val binding: MessageExtraViewBetslipBinding) :
    BaseItemViewHolder<BetSlipBoostMessage>(binding.root) {
    override fun bind(data: BetSlipBoostMessage) {
            // When the model has no image, resource id 0 is passed instead.
            binding.imgMessage.setImageResource(data.image?:0)
            val color = ContextCompat.getColor(context, data.color)
            // staticText is a format string, filled with valueMinPrice and bonus as its arguments.
            val stringMessage = context.getString(data.staticText, data.valueMinPrice, data.bonus)
            val messageSpanned = SpannableString(stringMessage)
            data.bonus?.let {
                // Only the first occurrence of bonus is coloured: for the message "Add 2 more for
                // 10% bonus" and the bonus "10%", the span covers indexes 15 to 18.
                val startIndex: Int = stringMessage.indexOf(it)
                val endIndex = startIndex + it.length
                messageSpanned.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The message text is assigned inside the bonus branch, so it is set only when
                // bonus is non-null.
                binding.textMessage.text = messageSpanned
                binding.actionButton.setOnClickListener {  }
            }

    }
}
