package norbevel.novi.sportsbook.utils.extensions

/**
 * Marks whether something is expanded or collapsed.
 */
enum class ExpandedCollapsedState {
    EXPANDED,
    COLLAPSED
}
