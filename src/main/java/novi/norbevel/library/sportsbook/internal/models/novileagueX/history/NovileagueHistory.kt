/*
 * History is grouped by period, each holding its date range, counts, betContextId and games.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

/**
 * The player's novileague history, one entry per round: its dates, how many of its questions the
 * player got right, and its games with the player's and the correct prediction.
 */
data class NovileagueHistory(
    val periods: List<Period> = emptyList()
) {
    /**
     * Both counts are nullable, and games defaults to empty when absent.
     */
    data class Period(
        val date: Date? = null,
        val correctPredictions: Int? = null,
        val totalQuestions: Int? = null,
        val betContextId: Int? = null,
        val games: List<Game> = emptyList()
    )

    /**
     * One game: the home and away names, the player's pick and the correct pick, all nullable.
     */
    data class Game(
        val home: String? = null,
        val away: String? = null,
        val predictionName: String? = null,
        val correctPredictionName: String? = null
    )
}
