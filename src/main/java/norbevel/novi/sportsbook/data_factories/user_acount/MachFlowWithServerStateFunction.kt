/*
 * Converts a limit period into an integer code.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal object MachFlowWithServerStateFunction :
    Function1<DetailsAccountViewModel.InnerFlowTriggered, Int> {
    /**
     * Daily gives 1, weekly 2 and monthly 3; any other period yields 0.
     */
    override fun invoke(it: DetailsAccountViewModel.InnerFlowTriggered) = when (it) {
        DetailsAccountViewModel.InnerFlowTriggered.Daily -> 1
        DetailsAccountViewModel.InnerFlowTriggered.Weekly -> 2
        DetailsAccountViewModel.InnerFlowTriggered.Monthly -> 3
        else -> 0
    }
}
