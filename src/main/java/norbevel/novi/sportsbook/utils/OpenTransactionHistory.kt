/*
 * Opens the account area on its transaction history section by handing that menu fragment type to
 * the router's gotoAccount.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

internal object OpenTransactionHistory : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.TransactionHistory)
    }
}
