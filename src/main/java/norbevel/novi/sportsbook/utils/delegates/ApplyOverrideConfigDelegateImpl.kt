/*
 * Adjusts an activity's override configuration in place, using the context the delegate was built
 * with, which it holds weakly.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference

class ApplyOverrideConfigDelegateImpl(context: Context) : ApplyOverrideConfigDelegate {

    private val contextWeakRef = WeakReference(context)

    /**
     * The override takes the context's current configuration (so the app's locale stays) and
     * keeps only its own uiMode (day/night).
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Once the context is collected, the override is left exactly as it came.
        val context = contextWeakRef.get() ?: return
        if (overrideConfiguration != null) {
            // uiMode is read before setTo, which overwrites every field, so the override's
            // day/night choice survives the copy.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(context.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
    }
}
