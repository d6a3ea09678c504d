/*
 * Swipe callback that never completes a swipe. Thresholds at Float.MAX_VALUE make onSwiped
 * unreachable, and onChildDraw turns the drag distance into a SwipeState for the row. Only holders
 * that implement SwipeViewHolderDeletableConformer can be swiped at all.
 */
package norbevel.novi.sportsbook.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows that can be deleted be swiped open to a delete area of limitScrollX pixels instead of
 * being swiped away; the row moves itself, so the helper never removes it.
 */
class SwipeRightHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val limitScrollX: Int
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Dragging never reorders rows.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    /**
     * Empty, because the thresholds keep a swipe from ever completing.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * Other holders get 0, so they cannot be swiped.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is SwipeViewHolderDeletableConformer) super.getSwipeDirs(recyclerView, viewHolder) else 0

    // A row is never swiped away by the helper; it stops at its delete area instead.
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    /**
     * A fast fling cannot complete a swipe either.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE

    /**
     * A left swipe scrolls the row by the swiped distance: while the finger is down up to the
     * delete area it is swiped, past it over-swiped; on release it stays open when it reached the
     * area and closes otherwise. Back at rest the row is in its initial state.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val row = viewHolder as? SwipeViewHolderDeletableConformer ?: return
        // A left swipe has negative dX; a right swipe is clamped to 0 and reads as initial.
        val x = (-dX).toInt().coerceAtLeast(0)
        // Example with limitScrollX 200: held at 150 is swiped and held at 250 is overSwiped;
        // released at 250 is stopedExpandedSwiping, and released at 120 is stopedCollapsedSwiping.
        val state = when {
            x == 0 -> SwipeState.initial
            isCurrentlyActive && x <= limitScrollX -> SwipeState.swiped
            isCurrentlyActive -> SwipeState.overSwiped
            x >= limitScrollX -> SwipeState.stopedExpandedSwiping
            else -> SwipeState.stopedCollapsedSwiping
        }
        // A collapsed stop resets the row before the new state is applied.
        if (state == SwipeState.stopedCollapsedSwiping) row.resetSwipe()
        // The row receives the state, the limit and the current distance, and moves its own
        // children.
        row.setSwipeStateAndUpdateChilds(state, limitScrollX, x, 0)
    }
}
