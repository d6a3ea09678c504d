/*
 * Unit-taking callback that opens the bet radio screen from the activity captured at construction.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/** go to the betradio activity */
class GoToBetRadio(private val activity: FragmentActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) { ActivityRouter.goToBetRadio(activity) }
}
