/*
 * Two-value marker for a league: TO_BE_DELETED or NORMAL.
 */
package norbevel.novi.sportsbook.data_factories

enum class StateLeague {
    TO_BE_DELETED,
    NORMAL
}
