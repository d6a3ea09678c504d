/*
 * Fills one selection row of a multiple receipt from the model. It sets the outcome, bet type and
 * context captions, the price text and the game type image, and whether the live and banker
 * markers show.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptMultipleItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptMultipleItem

class BetSlipReceiptMultipleItemViewHolder(
    val binding: BetslipReceiptMultipleItemHolderBinding
) : BaseItemViewHolder<BetSlipReceiptMultipleItem>(binding.root) {
    override fun bind(data: BetSlipReceiptMultipleItem) {
        binding.outComeCaptionText.text = data.outcomeCaption
        binding.betTypeCaption.text = data.betTypeCaption
        binding.betContextCaption.text = data.betContextCaption
        binding.priceText.text = data.price
        // betGameImage is used as a drawable resource id.
        binding.imgGameType.setImageResource(data.betGameImage)
        binding.imgGameLive.visibility = data.liveVisibility
        binding.imgBankerText.visibility = data.bankerVisibility
    }
}
