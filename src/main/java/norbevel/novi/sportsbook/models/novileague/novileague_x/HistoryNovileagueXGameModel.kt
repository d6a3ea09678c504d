/*
 * Immutable data for one board in a history round, pairing the user's prediction with the correct
 * one and its status.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

data class HistoryNovileagueXGameModel(
    val boardNumber: Int,
    val isFirst: Boolean,
    val opponentsNames: Pair<String, String>,
    val predictionStatus: HistoryGamePredictionStatus,
    val correctPredictionName: String,
    val predictionName: String,
) {
}
