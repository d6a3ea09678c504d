/*
 * Checks whether four other apps are installed and enabled by asking the package manager for their
 * application info under fixed package names. Each public check only chooses the package for the
 * shared private lookup.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.pm.PackageManager

private const val FACEBOOK_PACKAGE = "com.facebook.katana"
private const val TWITTER_PACKAGE = "com.twitter.android"
private const val INSTAGRAM_PACKAGE = "com.instagram.android"
private const val LINKED_IN_PACKAGE = "com.linkedin.android"

/**
 * True when the app with this package is installed and enabled.
 */
private fun Context.isAppEnabled(packageName: String): Boolean = try {
    // For an app that is installed but disabled, info still comes back with enabled set to false.
    // A package that is not installed throws and is answered below.
    packageManager.getApplicationInfo(packageName, 0).enabled
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun Context.isFacebookAppEnabled(): Boolean = isAppEnabled(FACEBOOK_PACKAGE)

fun Context.isTwitterEnabled(): Boolean = isAppEnabled(TWITTER_PACKAGE)

fun Context.isInstagramAppEnabled(): Boolean = isAppEnabled(INSTAGRAM_PACKAGE)

fun Context.isLinkedInEnabled(): Boolean = isAppEnabled(LINKED_IN_PACKAGE)
