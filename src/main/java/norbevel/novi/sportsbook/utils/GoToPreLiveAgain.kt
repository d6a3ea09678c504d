/*
 * Behaves the same as GoToPreLive: a HomeScreen selects the pre-live page in place, while any
 * other activity is routed to the home screen with that page preselected.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToPreLiveAgain : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        if (it is HomeScreen) {

            it.selectContent(R.id.preLivePage)
        } else {

            ActivityRouter.gotoHomeScreen(
                it,
                preselectedContent = R.id.preLivePage
            )
        }
    }
}
