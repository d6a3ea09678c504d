/*
 * Touch listener that calls onSafeClick on a finger-lift event at most once per interval
 * milliseconds, consuming other events outside that window so the gesture keeps arriving.
 */
package norbevel.novi.sportsbook.utils.listeners

import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.View.OnTouchListener

open class SafeTouchListener(
        interval: Int = 1000,
        private val onSafeClick: (view: View) -> Unit
) : OnTouchListener {
    private var lastTimeClicked = 0L
    var interval: Int = interval

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Example: with 1000 ms and a click at 5000, an event at 5600 is passed on unconsumed and
        // fires nothing.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < interval) {
            return false
        }
        if (event?.action == ACTION_UP) {
            lastTimeClicked = SystemClock.elapsedRealtime()
            onSafeClick(v)
            return false
        }
        return true
    }
}
