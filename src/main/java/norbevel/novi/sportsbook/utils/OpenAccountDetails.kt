/*
 * Opens the account area on its account details section by passing that menu fragment type to the
 * router's gotoAccount.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

internal object OpenAccountDetails : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.AccountDetails)
    }
}
