/*
 * Dismisses a tagged dialog fragment through safeDismiss; any other tagged fragment is only
 * removed once the caller commits the returned transaction.
 */
package norbevel.novi.sportsbook.utils.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.popIfExists(tag: String?): FragmentTransaction = beginTransaction().apply {
    findFragmentByTag(tag)?.let {
        (it as? DialogFragment)?.safeDismiss() ?: remove(it)
    }
}
