/*
 * Loads a casino URL into the generator's web view once the given activity is resumed.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

/** load the casino url action */
class LoadCasinoUrlOnResume(
    private val generator: WebActionsGenerator,
    private val casinoUrl: String
) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // Runs at once if the activity is already resumed, and is cancelled with the lifecycle
        // scope if the activity is destroyed first.
        activity.lifecycleScope.launchWhenResumed {
            generator.webView.loadUrl(casinoUrl)
        }
    }
}
