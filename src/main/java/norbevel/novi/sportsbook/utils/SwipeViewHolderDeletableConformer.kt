/*
 * Row side of the swipe-to-delete contract: the helper passes each swipe state with the scroll
 * offsets, and resetSwipe returns the row to rest.
 */
package norbevel.novi.sportsbook.utils

/**
 * A row that opens a delete area when swiped; SwipeRightHelper drives it through the swipe states.
 */
interface SwipeViewHolderDeletableConformer {
    fun resetSwipe()

    /**
     * Moves the row for the state at scroll (x, y); limitScrollX is the width of the open delete
     * area.
     */
    fun setSwipeStateAndUpdateChilds(state: SwipeState, limitScrollX: Int, x: Int, y: Int): Boolean
}
