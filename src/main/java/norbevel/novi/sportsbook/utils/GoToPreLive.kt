/*
 * Opens the pre-live page from any activity: a HomeScreen selects it in place, and any other
 * activity is routed to the home screen.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToPreLive : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        if (it is HomeScreen) {

            it.selectContent(R.id.preLivePage)
        } else {

            // The page is passed through the named argument preselectedContent, so the home screen
            // opens on it.
            ActivityRouter.gotoHomeScreen(
                it,
                preselectedContent = R.id.preLivePage
            )
        }
    }
}
