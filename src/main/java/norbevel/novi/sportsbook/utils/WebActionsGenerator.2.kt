package norbevel.novi.sportsbook.utils

import android.content.Context
import android.view.ContextThemeWrapper

import androidx.fragment.app.FragmentActivity

/**
 * runs [callBack] if this context is a [FragmentActivity] or a [ContextThemeWrapper] around one.
 *
 * @param callBack the fragmentActivity to run on
 */
private fun Context.runIfFragmentActivity(callBack: (FragmentActivity) -> Unit) {
    // Only one wrapper level is unwrapped, so a theme wrapper nested inside another wrapper is not
    // matched.
    val fragmentActivity = this as? FragmentActivity
        ?: (this as? ContextThemeWrapper)?.baseContext as? FragmentActivity
    fragmentActivity?.let(callBack)
}
