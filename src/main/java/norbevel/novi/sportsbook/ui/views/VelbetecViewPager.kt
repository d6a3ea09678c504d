package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * This view pager adds a helper class that uses motion events'
 * properties to extract the direction of the swipe and compare it
 * with a user friendly enum, without hardcoding the x, y positions,
 * and also disable one of the horizontal swipe directions if needed
 */
class VelbetecViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Remembers the x of the last ACTION_DOWN so each later ACTION_MOVE can be compared against
     * where the gesture started.
     */
    private val swipeHelper = SwipeHelper()

    enum class SwipeDirection { LEFT, RIGHT, VOID}

    private var disabledSwipeDirection: SwipeDirection = SwipeDirection.VOID

    /**
     * Only an explicit false blocks swipes; true and null both fall through to normal paging.
     */
    private var isSwipeAllowed: Boolean? = true

    class SwipeHelper {
        var oldX: Float = 0f

        /**
         * The finger moving toward smaller x (for example from 300 to 200, a difference of 100)
         * reads as RIGHT. Zero movement and any rightward movement read as LEFT.
         */
        fun swipeDirection(newX: Float) =
                if (oldX - newX > 0) SwipeDirection.RIGHT
                else SwipeDirection.LEFT
    }

    fun next() {
        // This advances only while a page exists past the current one, so on the last page, or
        // with no adapter, it does nothing.
        if (adapter != null && adapter!!.count > currentItem + 1)
            currentItem++
    }

    fun setIsSwipeAllowed(isAllowed: Boolean) {
        isSwipeAllowed = isAllowed
    }

    // Blocks all swipes when not allowed, and moves in the disabled direction
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super keeps the pager from ever taking the gesture, so
        // children still receive it.
        if (isSwipeAllowed == false)
            return false

        when(ev?.action) {
            MotionEvent.ACTION_DOWN ->
                swipeHelper.oldX = ev.x
            MotionEvent.ACTION_MOVE -> {
                // Declining the intercept on a move in the disabled direction stops the pager from
                // starting a drag that way. With VOID nothing matches, because the helper only
                // returns LEFT or RIGHT.
                if (disabledSwipeDirection == swipeHelper.swipeDirection(ev.x))
                    return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
