/*
 * Schedules one delayed callback on the implementer's handler that calls onEventCancellation after
 * EVENT_CANCELLATION_TIME, unless the implementer then reports it is destroyed. The implementer is
 * held weakly, and a collected implementer or a missing handler makes the call return without
 * scheduling.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler
import java.lang.ref.WeakReference

class EventCancellationDelegate(private val toastDelegate: ToastDelegate, impl: IEventCancellation) {

    private val implWeakRef = WeakReference<IEventCancellation>(impl)

    fun startEventCancellation() {
        val impl = implWeakRef.get() ?: return
        val handler: Handler = impl.handlerEventCancellation ?: run {
            return
        }

        // Skips scheduling while the handler holds any message with what 0, which includes
        // runnables posted with post or postDelayed, so repeated calls don't queue duplicates.
        if (handler.hasMessages(0)) {
            return
        }

        handler.postDelayed({
            // Rechecks isDestroyed when the delay fires, because the implementer may have been
            // destroyed during the wait.
            if (impl.isDestroyed) return@postDelayed

            impl.onEventCancellation()
        }, EVENT_CANCELLATION_TIME)
    }


    companion object {
        /**
         * Delay in milliseconds before onEventCancellation runs.
         */
        const val EVENT_CANCELLATION_TIME = 2000L
    }
}
