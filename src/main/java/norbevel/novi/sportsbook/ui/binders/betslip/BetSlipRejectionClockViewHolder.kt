/*
 * Configures and starts the countdown view of the rejection clock row from its model.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReferralClockHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionClockModel

class BetSlipRejectionClockViewHolder(val binding: BetslipReferralClockHolderBinding) :
    BaseItemViewHolder<BetSlipRejectionClockModel>(binding.root) {
    override fun bind(data: BetSlipRejectionClockModel) {
        with(binding) {
            // The countdown time and message are set before start is called, and start receives
            // the expected time separately.
            betReferralClock.setCountDownTime(data.timeInMillis)
            betReferralClock.setMessage(data.message)
            betReferralClock.start(data.expectedTime)
        }
    }
}
