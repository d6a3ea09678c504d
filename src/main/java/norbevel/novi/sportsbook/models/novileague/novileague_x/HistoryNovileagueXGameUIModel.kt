/*
 * Display-ready form of a history game: board number as text, separate team names, drawable
 * resource ids for its backgrounds, and a triple of odd view states.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import androidx.annotation.DrawableRes

data class HistoryNovileagueXGameUIModel(
    val boardNumber: String,
    val isFirst: Boolean,
    val teamHome: String,
    val teamAway: String,
    val predictionName: String,
    @DrawableRes val gameNumberBg: Int,
    @DrawableRes val mainGameBg: Int,
    val oddsState: Triple<HistoryGameOddViewState, HistoryGameOddViewState, HistoryGameOddViewState>
) {
}
