/*
 * Routes the given activity to the home screen through the router, passing no page to preselect.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToHomeScreen : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.gotoHomeScreen(
            it
        )
    }
}
