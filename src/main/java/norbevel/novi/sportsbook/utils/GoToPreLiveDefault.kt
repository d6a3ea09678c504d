/*
 * Opens the pre-live page: a HomeScreen selects it in place, and any other activity is routed home
 * with R.id.preLivePage passed as the second, positional argument.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter

internal object GoToPreLiveDefault : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        if (it is HomeScreen) {

            it.selectContent(R.id.preLivePage)
        } else {

            ActivityRouter.gotoHomeScreen(
                it,
                R.id.preLivePage
            )
        }
    }
}
