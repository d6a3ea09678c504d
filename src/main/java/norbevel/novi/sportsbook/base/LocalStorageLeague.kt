/*
 * Matches collapsed entries by the id's decimal text alone: a league with id 42 counts as
 * collapsed when the collection holds "42", whatever its label.
 */
package norbevel.novi.sportsbook.base

/**
 * A league whose collapsed state is kept in local storage under its id.
 */
data class LocalStorageLeague(val id: Int, val label: String?) {

    fun getLocalStorageValueForCollapsed(): String = id.toString()

    fun isContainedInCollapsed(collapsed: Collection<String>): Boolean =
        collapsed.contains(getLocalStorageValueForCollapsed())
}
