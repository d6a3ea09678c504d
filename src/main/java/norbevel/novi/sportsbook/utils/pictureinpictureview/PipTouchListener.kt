/*
 * Handles touches on the floating picture-in-picture overlays. Every event goes to the gesture
 * detector first; press, move and release then work on the touched window's params. The factories
 * at the bottom build the start and end callbacks around PipService.pipView, which makes the
 * container window follow the touched one to the same coordinates. A press must come before any
 * move, because moves are measured from the values saved on press.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Drags the two picture-in-picture windows together. A press remembers where the finger and both
 * windows were (onTouchStart hands over the container window's params), a move shifts both by the
 * finger's travel and passes their params to onMove, and a release calls onTouchEnd. A double tap
 * seen by gestureDetector goes to onDoubleTap instead.
 */
class PipTouchListener(
    private val onTouchStart: (View) -> WindowManager.LayoutParams?,
    private val onTouchEnd: (View) -> Unit,
    private val onMove: (WindowManager.LayoutParams?, WindowManager.LayoutParams?) -> Unit,
    private val onOtherAction: (View) -> Unit,
    private val onDoubleTap: () -> Unit,
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {

    /**
     * These are the container's params from the last press; each move writes the same x and y into
     * them as into the touched window.
     */
    private var pipLayoutParams: WindowManager.LayoutParams? = null
    /**
     * The window position and the finger position at press time. Each move is measured from these,
     * not from the previous move, so rounding does not build up.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A double tap ends handling here, so the second tap's press never reaches the drag code
        // below.
        if (gestureDetector.onTouchEvent(event)) {
            onDoubleTap()
            return true
        }
        // The touched view sits in the overlay window, whose root carries that window's params.
        val layoutParams = view.rootView.layoutParams as? WindowManager.LayoutParams
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pipLayoutParams = onTouchStart(view)
                // A root without window params starts from 0, 0.
                initialX = layoutParams?.x ?: 0
                initialY = layoutParams?.y ?: 0
                initialTouchX = event.rawX
                initialTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a window at x 100 pressed at raw x 300 and moved to raw x 350 goes to x
                // 150. toInt drops any fraction of a pixel.
                val x = initialX + (event.rawX - initialTouchX).toInt()
                val y = initialY + (event.rawY - initialTouchY).toInt()
                layoutParams?.x = x
                layoutParams?.y = y
                pipLayoutParams?.x = x
                pipLayoutParams?.y = y
                // The params are only changed in place here, which does not move the windows by
                // itself; onMove receives both sets so it can apply them.
                onMove(layoutParams, pipLayoutParams)
            }
            // ACTION_CANCEL is not treated as a release; it goes to onOtherAction like every other
            // action.
            MotionEvent.ACTION_UP -> onTouchEnd(view)
            else -> onOtherAction(view)
        }
        // Returning true for every event, the press included, keeps the rest of the gesture coming
        // to this listener.
        return true
    }
}

/**
 * A press shows the floating container as pressed and hands over its window params.
 */
fun pipTouchStartAction(service: PipService): (View) -> WindowManager.LayoutParams? = {
    service.pipView?.isPressed = true
    service.pipView?.layoutParams as? WindowManager.LayoutParams
}

/**
 * A release takes the pressed state off the floating container.
 */
fun pipTouchEndAction(service: PipService): (View) -> Unit = {
    service.pipView?.isPressed = false
}

/**
 * Touch actions other than press, move and release leave the windows as they are.
 */
val pipTouchNoopAction: (View) -> Unit = {}
