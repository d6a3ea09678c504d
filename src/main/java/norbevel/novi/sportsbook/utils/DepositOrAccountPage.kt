/*
 * Routes a signed-in user's deposit request: pending withdrawals lead to the deposit screen,
 * otherwise to the account deposit page. Users who are not authenticated get no navigation at all.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import novi.norbevel.library.account.NoviAccountStorage

/** go to the deposit screen if withdrawals are pending, otherwise open the account deposit page */
class DepositOrAccountPage(private val generator: WebActionsGenerator) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        if (generator.userViewModel.isAuthenticateUser) {
            val hasPendingWithdrawals = generator.userViewModel.hasPendingWithdrawals
            when {
                hasPendingWithdrawals -> ActivityRouter.gotoDeposit(it)
                // The page URL comes from a safe-call chain, so it is null when the shared
                // configuration or its account pages are absent, and is passed on as null.
                !hasPendingWithdrawals -> ActivityRouter.gotoWebViewScreen(
                    it,
                    NoviAccountStorage.shared.configuration?.accountPages?.deposit
                )
            }
        }
    }
}
