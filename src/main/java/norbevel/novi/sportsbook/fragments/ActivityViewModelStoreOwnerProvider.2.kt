/*
 * Supplies the fragment's host activity as a ViewModelStoreOwner when invoked, and throws
 * TypeCastException instead of returning null when no activity is attached.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.TypeCastException

internal class ActivityViewModelStoreOwnerProvider(private val fragment: Fragment): () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        return activity as ViewModelStoreOwner
    }
}
