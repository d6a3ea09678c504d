/*
 * The toggle is a function of the collapsed set, so the set is bound once and the toggle is then
 * applied to any number of rows.
 */
package norbevel.novi.sportsbook.utils.extensions

interface AddRemoveFromCollapsedConformer {

    /**
     * Gives a toggle that flips a row's membership in collapsedItems and returns a clone of the row
     * in its new state, together with that state.
     */
    fun addOrRemoveFromCollapsed(collapsedItems: Set<String>): (ExpandCollapsedConformer) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState>
}
