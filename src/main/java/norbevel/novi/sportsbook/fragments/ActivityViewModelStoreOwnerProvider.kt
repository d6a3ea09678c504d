/*
 * Returns the fragment's host activity as a ViewModelStoreOwner, looking it up again on each
 * invoke.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

private class ActivityViewModelStoreOwnerProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws when the fragment is not attached to an activity.
        val activity = fragment.activity
                ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        return activity
    }

}
