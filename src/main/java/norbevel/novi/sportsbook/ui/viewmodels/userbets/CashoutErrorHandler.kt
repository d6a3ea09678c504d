/*
 * Handles a failed cashout by passing only the clicked bet's id to CashoutManager.default; the
 * CashoutStates half of the pair is never read.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object CashoutErrorHandler : (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {

    override fun invoke(container: Pair<CashoutButtonClickModel, CashoutStates>) {
        CashoutManager.default(container.first.id)
    }
}
