/*
 * The activity side of IEventCancellation: it provides a main-looper handler for delayed work and
 * finishes the activity when the event is cancelled.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * A cancelled event closes the activity that shows it.
 */
class EventCancellationDelegateActivity(activity: Activity) : IEventCancellation {

    private val activityWeakRef = WeakReference(activity)

    override val handlerEventCancellation: Handler = Handler(Looper.getMainLooper())

    /**
     * A collected activity counts as destroyed, and so does one already finishing, so no
     * cancellation work targets it.
     */
    override val isDestroyed: Boolean
        get() = activityWeakRef.get()?.let { it.isDestroyed || it.isFinishing } ?: true

    override fun onEventCancellation() {
        activityWeakRef.get()?.finish()
    }
}
