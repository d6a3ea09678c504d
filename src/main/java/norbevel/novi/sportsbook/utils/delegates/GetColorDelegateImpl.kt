/*
 * Implements GetColorDelegate through ContextCompat against a weakly held Context, so the delegate
 * doesn't keep the Context alive. Once that Context has been collected, getColor returns null.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class GetColorDelegateImpl(context: Context) : GetColorDelegate {

    private val contextWeakRef = WeakReference(context)

    @ColorInt
    override fun getColor(@ColorRes colorRes: Int): Int? {
        val context = contextWeakRef.get() ?: return null
        return ContextCompat.getColor(context, colorRes)
    }
}
