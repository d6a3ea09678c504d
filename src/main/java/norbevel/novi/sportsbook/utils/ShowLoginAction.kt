/*
 * Shows the login screen over the given activity through LoginFragment's showLogin helper.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.dialogs.LoginFragment

internal object ShowLoginAction : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        LoginFragment.showLogin(it)
    }
}
