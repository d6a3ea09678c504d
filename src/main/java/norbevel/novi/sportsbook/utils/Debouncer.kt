/*
 * Filters out rapid repeat text changes and clicks. Each event stores its uptime in
 * lastClickTimeStamp. An event that comes within minimumInterval of the previous one goes to
 * onDebounce and is posted again, so onDebounceFinish fires only once input has been quiet for
 * minimumInterval. Other events finish at once, and all events share the one handler's queue.
 */
package norbevel.novi.sportsbook.utils

import android.os.Handler
import android.os.SystemClock
import android.view.View

abstract class Debouncer(
    private val listener: OnDebounceListener?,
    private var minimumInterval: Long,
    val isNumeric: Boolean = false
) {
    private val TAG = Debouncer::class.java.simpleName
    private var lastClickTimeStamp = -1L
    private val handler = Handler()

    interface OnDebounceListener {
        fun onDebounce(data: Any?)
        fun onDebounceFinish(data: Any?)
    }

    open fun onDebouncedTextChange(text: String?) {
        text?.let {
            val previousTimeStamp = lastClickTimeStamp
            lastClickTimeStamp = SystemClock.uptimeMillis()

            // With minimumInterval 300, a previous event at 1000 and this one at 1200, the gap of
            // 200 is deferred. The very first event has no previous stamp and finishes at once,
            // unless its text has at most one character, which is always deferred.
            if ((previousTimeStamp != -1L &&
                ((lastClickTimeStamp - previousTimeStamp) <= minimumInterval)) ||
                (it.length <= 1)) {
                dispatchClick(it)
            } else
                validClick(it)
        }
    }

    open fun onDebouncedClick(view: View){
        val previousTimeStamp = lastClickTimeStamp
        lastClickTimeStamp = SystemClock.uptimeMillis()

        if ((previousTimeStamp != -1L) &&
            ((lastClickTimeStamp - previousTimeStamp) <= minimumInterval)) {
            dispatchClick(view)
        } else
            validClick(view)
    }

    private fun dispatchClick(args: Any?) {
        listener?.onDebounce(args)

        with(handler) {
            // Clearing everything this handler has pending cancels the earlier deferred finish, so
            // only the newest event reaches onDebounceFinish.
            removeCallbacksAndMessages(null)
            postDelayed({
                validClick(args)
            }, minimumInterval)
        }
    }

    private fun validClick(value: Any?) {
        // Only strings in numeric mode are stripped of RegularExpressions.numeric matches; views
        // and other values pass through unchanged.
        val data = if ((value is String) && isNumeric) RegularExpressions.numeric.replace(value, "") else value
        listener?.onDebounceFinish(data)
    }

}
