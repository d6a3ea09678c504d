/*
 * Fills one bet-builder line of a receipt. It sets the title and result text, and the visibility
 * of the step-sequence marker, its padding and the first-step view, all taken directly from the
 * model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem

class BetSlipReceiptBetBuilderItemViewHolder(
    val binding: BetslipReceiptBetBuilderItemHolderBinding
) : BaseItemViewHolder<BetSlipReceiptBetBuilderItem>(binding.root) {
    override fun bind(data: BetSlipReceiptBetBuilderItem) {
        binding.textInput.text = data.betTitle
        binding.textInputBet.text = data.betResult
        binding.stepSequence.visibility = data.stepSequenceVisibility
        binding.stepSequencePadding.visibility = data.stepSequencePadding
        binding.stepSequenceFirst.visibility = data.visibilityOfFirstView
    }
}
