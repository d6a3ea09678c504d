/*
 * Opens the brand's pages on four social networks, either in the native app or through
 * ActivityRouter.gotoChromeTabs with a URL taken from string resources. Each public handler builds
 * two predicate-action pairs from the network's enabled check (through mySelf and myOpposite),
 * then runs every action whose predicate returns true for the activity. The private open*App
 * functions only build lambdas, so nothing is launched until a handler invokes one. Each app
 * launch catches ActivityNotFoundException and falls back to the same browser URL.
 */
package norbevel.novi.sportsbook.managers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.isFacebookAppEnabled
import norbevel.novi.sportsbook.utils.extensions.isInstagramAppEnabled
import norbevel.novi.sportsbook.utils.extensions.isLinkedInEnabled
import norbevel.novi.sportsbook.utils.extensions.isTwitterEnabled
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf

object SocialMediaManager {
    /**
     * The Facebook and Twitter deep links use custom schemes and set no target package, so any
     * activity that handles the scheme may open them. When none does, startActivity throws and the
     * catch block falls back to the browser.
     */
    private const val FACEBOOK_VELBETEC_URL = "fb://facewebmodal/f?href=https://www.facebook.com/examplebrand/"
    private const val TWITTER_VELBETEC_URL = "twitter://user?screen_name=examplebrand"
    private const val INSTAGRAMM_VELBETEC_URL = "http://instagram.com/_u/examplebrand"
    private const val LINKED_IN_VELBETEC_URL = "https://www.linkedin.com/company/examplebrand/"

    /**
     * These package names are pinned with setPackage on the Instagram and LinkedIn http(s) links.
     * The intent then resolves only inside that app rather than a browser, and throws
     * ActivityNotFoundException when the app is missing.
     */
    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val LINKED_IN_PACKAGE = "com.linkedin.android"

    fun handleFacebookClick(activity: FragmentActivity) {
        // Both pairs are built eagerly, so getString for the browser URL runs on every click, even
        // when the app branch is taken.
        val pairs = listOf(
                Pair(activity::isFacebookAppEnabled.mySelf, openFacebookApp()),
                Pair(activity::isFacebookAppEnabled.myOpposite, openAtChrome(activity.getString(R.string.social_facebook)))
        )
        // Pairs run in list order, app first; if both predicates returned true, both actions would
        // run.
        pairs.forEach {
            if (it.first(activity)) it.second(activity)
        }
    }

    fun handleTwitterClick(activity: FragmentActivity) {
        val pairs = listOf(
                Pair(activity::isTwitterEnabled.mySelf, openTwitterApp()),
                Pair(activity::isTwitterEnabled.myOpposite, openAtChrome(activity.getString(R.string.social_twitter)))
        )
        pairs.forEach {
            if (it.first(activity)) it.second(activity)
        }
    }

    fun handleInstagramClick(activity: FragmentActivity) {
        val pairs = listOf(
                Pair(activity::isInstagramAppEnabled.mySelf, openInstagramApp()),
                Pair(activity::isInstagramAppEnabled.myOpposite, openAtChrome(activity.getString(R.string.social_instagram)))
        )
        pairs.forEach {
            if (it.first(activity)) it.second(activity)
        }
    }

    fun handleLinkedInClick(activity: FragmentActivity) {
        val pairs = listOf(
                Pair(activity::isLinkedInEnabled.mySelf, openLinkedInApp()),
                Pair(activity::isLinkedInEnabled.myOpposite, openAtChrome(activity.getString(R.string.social_linkedin)))
        )
        pairs.forEach {
            if (it.first(activity)) it.second(activity)
        }
    }

    //region Open app

    private fun openFacebookApp(): (FragmentActivity) -> Unit = { activity ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_VELBETEC_URL))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The error is logged under the tag "error", and the user is still sent to the
            // Facebook page through the string-resource URL.
            Log.e("error", "error opening facebook $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_facebook))
        }
    }

    private fun openTwitterApp(): (FragmentActivity) -> Unit = { activity ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_VELBETEC_URL))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening twitter $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_twitter))
        }
    }


    private fun openInstagramApp(): (FragmentActivity) -> Unit = { activity ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAMM_VELBETEC_URL))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setPackage(INSTAGRAM_PACKAGE)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening instagramm $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_instagram))
        }
    }

    private fun openLinkedInApp(): (FragmentActivity) -> Unit = { activity ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LINKED_IN_VELBETEC_URL))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setPackage(LINKED_IN_PACKAGE)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("error", "error opening linkedin $e")
            ActivityRouter.gotoChromeTabs(activity, activity.getString(R.string.social_linkedin))
        }
    }

    /**
     * The browser launch is deferred until a handler invokes the lambda with its activity.
     */
    private fun openAtChrome(url: String): (FragmentActivity) -> Unit = { activity ->
        ActivityRouter.gotoChromeTabs(activity, url)
    }
    //endregion

}
