/*
 * Copies the finished captions, amounts, image and visibility flags of a single bet model into its
 * row views, and wires the share button. No text is formatted here, because the model supplies
 * every value ready to show.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptSingleBetBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptSingleBet
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetSlipReceiptSingleBetViewHolder(
    val binding: BetslipReceiptSingleBetBinding,
    private val shareBet: (String) -> Unit
) : BaseItemViewHolder<BetSlipReceiptSingleBet>(binding.root) {
    override fun bind(data: BetSlipReceiptSingleBet) {
        with(binding) {
            outComeCaptionText.setText(data.outComeCaption)
            betTypeCaption.setText(data.betTypeCaption)
            betContextCaption.setText(data.betContextCaption)
            priceText.setText(data.priceText)
            amountText.setText(data.betTextValue)
            amountReturn.setText(data.returnTextValue)
            imgGameType.setImageResource(data.betGameImage)
            imgGameLive.setVisibility(data.liveVisibility)
            // freeBetVisibility is a pair: first drives the free bet badge and second the amount
            // label, so both come from one model value.
            freeBet.setVisibility(data.freeBetVisibility.first)
            amountLabel.setVisibility(data.freeBetVisibility.second)

            layoutShare.setSafeOnClickListener {
                // Sharing happens only when the bet slip item has an id; with a null id the click
                // does nothing.
                data.betSlipItem.id?.let { shareBet(it) }
            }
        }
    }
}
