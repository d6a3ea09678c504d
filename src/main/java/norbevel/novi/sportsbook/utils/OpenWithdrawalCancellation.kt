/*
 * Opens the account area on its withdrawal cancellation section, using the same gotoAccount call
 * as OpenWithdrawal with another fragment type.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

internal object OpenWithdrawalCancellation : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.WithdrawalCancellation)
    }
}
