package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * One answered question of the player's history; caption reads "home - away".
 */
data class PlayerHistory(
    val questionId: Int? = null,
    val name: String? = null,
    val caption: String? = null,
    val predictionInfo: PredictionInfo? = null
)

/**
 * The player's prediction on a question, the correct one and the outcome.
 */
data class PredictionInfo(
    val caption: String? = null,
    val predictionName: String? = null,
    val correctPredictionName: String? = null,
    val createdDate: String? = null,
    val createdTime: String? = null,
    val result: String? = null
)
