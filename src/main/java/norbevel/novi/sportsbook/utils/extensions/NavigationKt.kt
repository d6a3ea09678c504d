/*
 * Navigation helpers that run a NavDirections action on the activity's nav host and find the first
 * child fragment of the primary navigation fragment.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import norbevel.novi.sportsbook.R

fun Activity.navigateToAction(action: NavDirections?) {
    val navController = findNavController(R.id.nav_host_container)

    // A null action is ignored, but the controller lookup above still runs.
    action?.let {
        navController.navigate(it)
    }
}

val FragmentManager.currentNavigationFragment: Fragment?
    get() = primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
