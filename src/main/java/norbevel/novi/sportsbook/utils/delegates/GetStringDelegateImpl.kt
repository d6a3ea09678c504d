/*
 * Implements GetStringDelegate through the context it was built with; ifElse comes unchanged from
 * the interface's default.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.Context
import androidx.annotation.StringRes
import java.lang.ref.WeakReference

class GetStringDelegateImpl(context: Context) : GetStringDelegate {

    /**
     * Holding the context weakly lets it be collected while this delegate is still alive.
     */
    private val contextWeakRef = WeakReference(context)

    override fun getString(@StringRes stringRes: Int): String =
        // Once the context has been collected, an empty string is returned.
        contextWeakRef.get()?.getString(stringRes) ?: ""
}
