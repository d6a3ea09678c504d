/*
 * Keeps the cancellation logic free of activity and fragment types; the activity and fragment
 * delegates in this package implement it.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler

/**
 * The screen side of an event cancellation: the handler that delays it, whether the screen is
 * already gone, and what the screen does when the event is cancelled.
 */
interface IEventCancellation {
    val handlerEventCancellation: Handler?
    val isDestroyed: Boolean
    fun onEventCancellation()
}
