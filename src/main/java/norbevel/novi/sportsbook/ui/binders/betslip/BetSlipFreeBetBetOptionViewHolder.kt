/*
 * Shows one free bet option card: its background colour, an expiry line, an icon, and a message in
 * the model's text colour. Tapping the card passes the option's id, which may be null, to
 * freeBetSelection.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FreeBetOptionBinding
import norbevel.novi.sportsbook.models.betslip.FreeBetOption

import androidx.core.content.ContextCompat

class BetSlipFreeBetBetOptionViewHolder(val binding: FreeBetOptionBinding,
                                        private val freeBetSelection: (Int?) -> Unit) :
    BaseItemViewHolder<FreeBetOption>(binding.root) {
    override fun bind(data: FreeBetOption) {
        binding.cardViewFreeBet.setCardBackgroundColor(ContextCompat.getColor(context, data.bgColor))
        // The expiry line is the free_bet_end string and the date, joined by one space.
        binding.date.text = java.lang.String.format(
            "%s %s", context.getString(R.string.free_bet_end),
            data.date
        )
        binding.iconFreeBet.setBackgroundResource(data.img)
        binding.optionsFreeBetText.text = data.message
        binding.optionsFreeBetText.setTextColor(
            ContextCompat.getColor(
                context,
                data.textColor
            )
        )
        // The listener is replaced on every bind, so it reports the id of the option bound at that
        // moment.
        binding.root.setOnClickListener { freeBetSelection.invoke(data.id) }
    }
}
