/*
 * Starts a service through the application context, using startForegroundService from Android O
 * onwards, and records any thrown Exception in Crashlytics instead of propagating it.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Context.safeStartForegroundService(serviceIntent: Intent?) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(serviceIntent)
        } else {
            applicationContext.startService(serviceIntent)
        }
    }
    catch (e: Exception)
    {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
