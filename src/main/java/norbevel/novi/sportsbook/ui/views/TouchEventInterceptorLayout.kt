/*
 * Keeps touch gestures inside this ConstraintLayout by stopping ancestors from intercepting touch
 * events.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class TouchEventInterceptorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        // Runs after the children have handled the event, for every event, so each new gesture
        // renews the request.
        requestDisallowInterceptTouchEvent(true)
        return result
    }
}
