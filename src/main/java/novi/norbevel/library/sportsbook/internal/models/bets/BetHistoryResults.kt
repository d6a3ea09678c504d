/*
 * Groups bet history items with a start index and a nullable count, both defaulting to -1.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

data class BetHistoryResults(val startIndex: Int = -1, val count: Int? = -1, val items: MutableList<UserBetHistoryItem> = mutableListOf())
