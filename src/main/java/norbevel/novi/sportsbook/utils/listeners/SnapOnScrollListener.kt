package norbevel.novi.sportsbook.utils.listeners

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.sportsbook.ui.views.getSnapPosition

/**
 * Reports snap position changes from a SnapHelper, either on every scroll or only once scrolling
 * goes idle, depending on behavior.
 */
class SnapOnScrollListener(
        private val snapHelper: SnapHelper,
        private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
        var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {
    /**
     * Enum that controls when [SnapOnScrollListener.onSnapPositionChangeListener] are notified
     * for snap position changes
     */
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Stays NO_POSITION until the first notification, so the first snap always counts as a change.
     */
    private var snapPosition = RecyclerView.NO_POSITION
    private var previouslySnappedPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    /**
     * In NOTIFY_ON_SCROLL_STATE_IDLE mode, going idle checks the snap position and does not call
     * onStopScroll. In NOTIFY_ON_SCROLL mode, going idle calls onStopScroll.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onSnapPositionChangeListener?.onStopScroll(recyclerView)
        }
    }

    /**
     * Notifies only when the snap position differs from the last reported one. Repeated scroll
     * callbacks at the same position stay silent.
     */
    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged: Boolean = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            onSnapPositionChangeListener?.onSnapPositionChange(
                    recyclerView,
                    previouslySnappedPosition,
                    snapPosition
            )
            // Both fields end up equal, so the next change reports this position as the previous
            // one.
            this.snapPosition = snapPosition
            previouslySnappedPosition = this.snapPosition
        }
    }

    /**
     * Interface definition for a callback to be invoked when the snap position
     * changes.
     */
    interface OnSnapPositionChangeListener {
        /**
         * Called when the snap position changes.
         *
         * @param recycler The RecyclerView whose snap position is changing.
         * @param previouslySnappedPosition The previous position that was snapped
         * @param position The position that has been snapped.
         * See [RecyclerView.NO_POSITION] if no item is snapped.
         */

        fun onSnapPositionChange(
                recycler: RecyclerView,
                previouslySnappedPosition: Int,
                position: Int
        )

        /**
         * Called when the recyclerview stops scrolling.
         *
         * @param recycler The RecyclerView whose snap position is changing.
         */
        fun onStopScroll(recycler: RecyclerView)
    }
}
