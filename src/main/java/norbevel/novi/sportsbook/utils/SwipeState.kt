/*
 * States that SwipeRightHelper.onChildDraw derives from the swipe distance and whether the finger
 * is down, then hands to the row.
 */
package norbevel.novi.sportsbook.utils

/**
 * Where a bet slip row is in its swipe: at rest, stopped part-way (collapsed or expanded), swiped
 * to its action, or pulled past it.
 */
enum class SwipeState {
    initial,
    stopedCollapsedSwiping,
    stopedExpandedSwiping,
    swiped,
    overSwiped
}
