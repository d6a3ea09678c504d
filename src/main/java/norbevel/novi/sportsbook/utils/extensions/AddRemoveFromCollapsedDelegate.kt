/*
 * Toggles a row's collapsed state by editing the given set in place, so the set the caller stores
 * reflects the change at once.
 */
package norbevel.novi.sportsbook.utils.extensions

class AddRemoveFromCollapsedDelegate : AddRemoveFromCollapsedConformer {

    /**
     * A row whose key is in the set is removed from it and becomes expanded; any other row is
     * added and becomes collapsed. The set must be mutable (the view models hold mutable sets).
     */
    override fun addOrRemoveFromCollapsed(collapsedItems: Set<String>): (ExpandCollapsedConformer) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState> =
        { item ->
            val key = item.getLocalStorageValueForCollapsed()
            val collapsed = collapsedItems as MutableSet<String>
            val state = if (collapsed.remove(key)) {
                // Reached when remove found the key: that one call both tested membership and
                // removed the key.
                ExpandedCollapsedState.EXPANDED
            } else {
                // Example: for the set {"a"} and a row with key "b", the set becomes {"a","b"} and
                // the row COLLAPSED; toggling again removes "b" and gives EXPANDED.
                collapsed.add(key)
                ExpandedCollapsedState.COLLAPSED
            }
            Pair(item.clone().apply { expandedCollapsedState = state }, state)
        }
}
