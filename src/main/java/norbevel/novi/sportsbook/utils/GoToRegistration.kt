/*
 * Opens the registration screen from the given activity through the router's
 * gotToRegistrationScreen call.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToRegistration : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotToRegistrationScreen(it)
    }
}
