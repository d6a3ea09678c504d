/*
 * Finds the activity or lifecycle owner behind a possibly wrapped context, and defers dialog
 * dismissal until the dialog is resumed.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun Context.fragmentActivity(): FragmentActivity? {
    var curContext: Context = this
    var maxDepth = 20

    // Pre-decrement allows at most 19 unwraps, while lifecycleOwner allows 20.
    while (--maxDepth > 0 && curContext !is FragmentActivity)
        curContext = (curContext as? ContextWrapper)?.baseContext ?: break

    return curContext as? FragmentActivity
}

fun Context.lifecycleOwner(): LifecycleOwner? {
    var curContext: Context = this
    var maxDepth = 20

    while (maxDepth-- > 0 && curContext !is LifecycleOwner)
        curContext = (curContext as? ContextWrapper)?.baseContext ?: break

    return curContext as? LifecycleOwner
}

fun DialogFragment.safeDismiss() {
    // The block waits for the resumed state; if the lifecycle is destroyed first, the dismissal
    // never runs.
    lifecycleScope.launchWhenResumed {
        dismissAllowingStateLoss()
    }
}
