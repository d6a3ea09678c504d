/*
 * Opens the account area on its KYC section, then removes the welcome pop-up through the
 * activity's support fragment manager, in that order.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.popIfExists

internal object OpenKycAndPopWelcome : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotoAccount(
            it,
            UserMenuViewModel.MenuFragmentTypes.KYC
        )

        // The pop-up is looked up by the string UserPopUpDialogWelcome, so it must be registered
        // under that exact name.
        val fragmentManager = it.supportFragmentManager

        // Close the welcome pop-up if it is still shown
        fragmentManager.popIfExists(
            "UserPopUpDialogWelcome"
        )
    }
}
