/*
 * Stops a scrolling parent from stealing the gesture while a finger is on the web page, and gives
 * the gesture back when the finger lifts.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader

/**
 * A web view placed inside a scrolling list: while a finger is on the page, the parent does not
 * take the touch over, so the page scrolls itself.
 */
class InsideScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebViewWithCustomHeader(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every action except up and cancel counts as a finger down, including moves and extra
        // pointers.
        val fingerDown = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        // Passing false on up or cancel lets the parent intercept the next gesture again.
        parent?.requestDisallowInterceptTouchEvent(fingerDown)
        return super.onTouchEvent(event)
    }
}
