/*
 * Gates a click action by time, keeping the last passed click in lastTimeClicked. elapsedRealtime
 * does not follow wall-clock changes.
 */
package norbevel.novi.sportsbook.utils.listeners

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when interval ms have gone by since the last one it passed on, so a
 * double tap does not run the action twice.
 */
class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: (View?) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked = 0L

    override fun onClick(v: View?) {
        // Example with interval 1000: a click at t passes, one at t+400 is dropped, and one at
        // t+1000 passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return
        }
        // Only clicks that pass reset the time, so dropped clicks do not extend the wait.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
