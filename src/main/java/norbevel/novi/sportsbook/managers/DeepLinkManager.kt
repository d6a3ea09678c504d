/*
 * Reads the launching intent's "title" extra and opens the update screen when its value is
 * "UPDATE".
 */
package norbevel.novi.sportsbook.managers

import androidx.fragment.app.FragmentActivity

class DeepLinkManager(val activity: FragmentActivity?) {
    fun checkDeepLinks() {

        val title: String? = activity?.intent?.extras?.keySet()?.find { it == "title" }
        val deepLink: Any? = activity?.intent?.extras?.get(title)

        // Any other value, missing extras or a null activity leave navigation unchanged.
        if (deepLink == "UPDATE") {
            ActivityRouter.gotoUpdateScreen(activity)
        }

    }
}
