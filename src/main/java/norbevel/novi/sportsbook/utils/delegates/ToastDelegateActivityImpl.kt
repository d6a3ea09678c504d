/*
 * Shows short toasts on the activity it was built with. The activity is held weakly, so the
 * delegate never extends the activity's life.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.app.Activity
import android.widget.Toast
import java.lang.ref.WeakReference

class ToastDelegateActivityImpl(activity: Activity) : ToastDelegate {

    private val activityWeakRef = WeakReference(activity)

    /**
     * Nothing is shown once the activity has been collected.
     */
    override fun makeText(textRes: Int) {
        val activity = activityWeakRef.get() ?: return
        Toast.makeText(activity, textRes, Toast.LENGTH_SHORT).show()
    }
}
