/*
 * Maps a limits flow to the string resource for its mandatory-limit message.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal object FetchRightErrorMessageFunction :
    Function1<DetailsAccountViewModel.FlowTriggered, Int> {
    /**
     * Any flow other than deposit, loss or time limits yields 0, Android's null resource id, which
     * names no string.
     */
    override fun invoke(it: DetailsAccountViewModel.FlowTriggered) = when (it) {
        DetailsAccountViewModel.FlowTriggered.DepositLimits -> R.string.deposit_mandatory_limit
        DetailsAccountViewModel.FlowTriggered.LossLimits -> R.string.loss_mandatory_limit
        DetailsAccountViewModel.FlowTriggered.TimeLimits -> R.string.time_mandatory_limit
        else -> 0
    }
}
