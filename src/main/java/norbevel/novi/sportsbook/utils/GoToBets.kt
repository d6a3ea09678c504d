/*
 * Sends the user to the bets page from any activity.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToBets : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        // A HomeScreen switches its own content in place, while any other activity is routed to
        // the home screen with the bets page preselected.
        if (it is HomeScreen) {

            it.selectContent(R.id.betsPage)
        } else {

            ActivityRouter.gotoHomeScreen(
                it,
                R.id.betsPage
            )
        }
    }
}
