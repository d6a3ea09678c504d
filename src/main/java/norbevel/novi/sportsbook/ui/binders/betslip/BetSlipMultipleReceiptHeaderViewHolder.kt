/*
 * Fills the header of a multiple-bet receipt: captions, price, stake and return texts, choice
 * count, arrow rotation, sport icon, free-bet labels, and a background that depends on expansion.
 * Every view is set on every bind, so a recycled holder shows only the current item's state.
 * Tapping the choices card reports betTypeSysName through expandReceipt.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesReceiptHeaderBinding
import norbevel.novi.sportsbook.models.betslip.MultipleHeaderReceipt

class BetSlipMultipleReceiptHeaderViewHolder(
    val binding: BetslipMultiplesReceiptHeaderBinding,
    private val expandReceipt: (String) -> Unit
) : BaseItemViewHolder<MultipleHeaderReceipt>(binding.root) {

    override fun bind(data: MultipleHeaderReceipt) {

        binding.betSlipBetBuilderHeader.titleBet.text = data.betTypeCaption

        binding.priceText.text = data.priceText

        binding.amountText.text = data.betTextValue

        binding.amountReturn.text = data.returnTextValue

        // The choice count is the format argument of R.string.choices.
        binding.optionsBet.text = this.context.getString(R.string.choices, data.choicesSize)

        binding.imgArrow.rotation = data.getRotation()

        binding.betSlipBetBuilderHeader.gameName.text = data.betContextCaption

        binding.betSlipBetBuilderHeader.gameName.setVisibility(data.betContextVisibility)

        // When there is no icon, the icon is hidden so a recycled holder does not keep the icon
        // state from its previous item.
        data.betSportIcon
            ?.let {
                binding.betSlipBetBuilderHeader.sportIcon.setVisibility(View.VISIBLE)
                // betSportIcon is converted with toInt() and used as a drawable resource id.
                binding.betSlipBetBuilderHeader.sportIcon.setImageResource(it.toInt())

            } ?: binding.betSlipBetBuilderHeader.sportIcon.setVisibility(View.GONE)

        binding.cardViewChoices.setOnClickListener {
            expandReceipt(data.betTypeSysName)
        }

        // The pair's first value drives the freeBet view and its second drives the amountLabel
        // view, each converted to a visibility int.
        binding.freeBet.visibility = data.freeBetVisibility.first.toInt()
        binding.amountLabel.visibility = data.freeBetVisibility.second.toInt()

        // Expanded headers get only their top corners rounded; collapsed ones are rounded on all
        // corners.
        val background =
            if (data.isExpanded) R.drawable.shape_rounded_top_corners_light_grey_backround
            else R.drawable.shape_rounded_small_light_grey_background

        binding.multipleHeaderReceiptView.setBackgroundResource(background)

    }

}
