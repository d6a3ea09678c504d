/*
 * Makes a WebView take part in nested scrolling by forwarding its touch handling to a
 * NestedScrollingChildHelper. Each vertical move is offered first to the parent as a pre-scroll.
 * Whatever the parent leaves goes to the WebView, and whatever the page cannot scroll is reported
 * back to the parent. Because the parent may shift this view on screen, the view keeps a running
 * window offset and adds it to every event it passes to WebView. It also corrects lastY, so that
 * deltas follow the finger and not the view's movement.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A web view that scrolls as a nested child: vertical drags go first to the scrolling parent
 * (e.g. a collapsing app bar), and the rest scrolls the page.
 */
class NestedChildWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    /**
     * Holds the nested-scroll state: the flag, the current parent and the dispatch logic used by
     * all the overrides below.
     */
    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Reused for every dispatch call, which fill them with the consumed distance and the view's
     * shift in the window.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var lastY = 0
    /**
     * Total distance the view has moved in its window during the current gesture; it is added to
     * each copied event.
     */
    private var nestedOffsetY = 0

    init {
        // Works because childHelper is declared above and Kotlin runs initializers and init blocks
        // in declaration order.
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Works on a copy so the offset is not applied to the caller's event; the copy is recycled
        // before returning.
        val motion = MotionEvent.obtain(event)
        // A new gesture starts with no accumulated shift.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0
        motion.offsetLocation(0f, nestedOffsetY.toFloat())
        val eventY = event.y.toInt()
        val handled = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                super.onTouchEvent(motion)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up. For example, with lastY 500 and eventY 480,
                // deltaY is 20; if the parent consumes 12 in the pre-scroll, 8 are left for the
                // page.
                var deltaY = lastY - eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    motion.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // Removing the window shift keeps the next delta relative to the view's new
                // position, so a moving view does not read as finger movement.
                lastY = eventY - scrollOffset[1]
                val oldY = scrollY
                val result = super.onTouchEvent(motion)
                val scrolledY = scrollY - oldY
                // Reports what the page scrolled and offers the rest to the parent, for example
                // when the page is already at its top.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    motion.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
                result
            }
            else -> {
                // Up, cancel and any other action end the nested scroll before WebView handles the
                // event.
                stopNestedScroll()
                super.onTouchEvent(motion)
            }
        }
        motion.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
