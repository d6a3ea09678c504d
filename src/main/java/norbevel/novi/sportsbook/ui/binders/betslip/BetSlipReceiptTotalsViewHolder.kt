/*
 * Fills the totals section of a receipt with the stake, boost, tax and return captions. It also
 * sets the boost percentage and the tax icon, whose visibility comes from the model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptTotalsHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt

class BetSlipReceiptTotalsViewHolder(val binding: BetslipReceiptTotalsHolderBinding) :
    BaseItemViewHolder<BetSlipTotalsModelReceipt>(binding.root) {
    override fun bind(data: BetSlipTotalsModelReceipt) {
        binding.betAmount.setText(data.totalPriceCaption)
        binding.boostAmount.setText(data.accumulatorBonusCaption)
        binding.taxAmount.setText(data.bonusTaxCaption)
        binding.returnAmount.setText(data.returns)
        // Visibility and text of the boost percentage are both set from the model, so the text is
        // set even when the view is hidden.
        binding.boostValue.setVisibility(data.boostVisibility)
        binding.boostValue.setText(data.percentageBoost)
        binding.taxIcon.setVisibility(data.taxIconVisibility)
    }
}
