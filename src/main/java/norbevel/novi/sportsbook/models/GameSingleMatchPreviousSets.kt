/*
 * Describes one earlier set's label, winner and home and away scores; only setLabel can be
 * reassigned.
 */
package norbevel.novi.sportsbook.models

data class GameSingleMatchPreviousSets(
    var setLabel: String?,
    val winner: SetWinner?,
    val homeScore: String?,
    val awayScore: String?,
    val isTypeSet: Boolean?,
    val isTypeGames: Boolean = false
)
