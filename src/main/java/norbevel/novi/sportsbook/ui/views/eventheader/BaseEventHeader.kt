package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver

/**
 * Abstract class that deals with lifecycle and provides
 * a way to notify the header about active notifications
 */
abstract class BaseEventHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Receives how far the header has collapsed, so subclasses can adapt their layout;
     * implementations may ignore it.
     */
    abstract fun onCollapse(ratio: Float)

    /**
     * Lets the header reflect whether notifications are currently active for the event.
     */
    abstract fun setHasActiveNotifications(hasActiveNotifications: Boolean)
}
