package norbevel.novi.sportsbook.models.local

/**
 * One question of a player's league history with a score answer: the two parts of the question's
 * caption, the correct score and the player's, split the same way, and the outcome.
 */
data class PlayerHistoryLocal(
    val orderInList: Int?,
    val questionId: Int?,
    val questionDescription: String?,
    val rough: String?,
    val regular: String?,
    val dateOfQuestion: String?,
    val timeOfQuestion: String?,
    val correctPredictionRough: String?,
    val correctPredictionRegular: String?,
    val userPredictionRough: String?,
    val userPredictionRegular: String?,
    val outcome: String?,
    val currentQuestion: Int? = null
)
