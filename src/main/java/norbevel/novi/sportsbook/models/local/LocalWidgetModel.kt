/*
 * Immutable event holder for a widget; every field except isZeroOdds, which defaults to false, is
 * nullable.
 */
package norbevel.novi.sportsbook.models.local

data class LocalWidgetModel(
    val time: String?,
    val teamHome: String?,
    val teamAway: String?,
    val league: String?,
    val hasStream: Boolean?,
    val icon: Int?,
    val bets: ArrayList<LocalWidgetBets>?,
    val isZeroOdds: Boolean = false,
    val betContextId : Int?
)
