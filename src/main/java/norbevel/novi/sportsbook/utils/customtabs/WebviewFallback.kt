/*
 * Falls back to the app's own web view when no browser offers custom tabs, handing ActivityRouter
 * the link as a string.
 */
package norbevel.novi.sportsbook.utils.customtabs

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * Opens the link in the app's own web view screen.
 */
class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun openUri(activity: FragmentActivity, uri: Uri) {
        ActivityRouter.gotoWebViewScreen(activity, uri.toString())
    }
}
