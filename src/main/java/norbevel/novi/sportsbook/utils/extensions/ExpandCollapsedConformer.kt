/*
 * Lets the collapse toggle handle any row type: it reads the row's key, flips the key's membership
 * in the set and sets the new state on a clone.
 */
package norbevel.novi.sportsbook.utils.extensions

/**
 * A row that can be expanded or collapsed and is remembered in a set of collapsed keys.
 */
interface ExpandCollapsedConformer {
    var expandedCollapsedState: ExpandedCollapsedState

    fun clone(): ExpandCollapsedConformer

    fun isContainedInCollapsed(collapsed: Collection<String>): Boolean

    /**
     * The key under which this row is kept in the collapsed set.
     */
    fun getLocalStorageValueForCollapsed(): String
}
