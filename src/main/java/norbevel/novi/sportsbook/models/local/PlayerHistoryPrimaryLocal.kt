package norbevel.novi.sportsbook.models.local

/**
 * One question of a player's league history with a scorer answer; the correct prediction is the
 * whole caption.
 */
data class PlayerHistoryPrimaryLocal(
    val orderInList: Int?,
    val questionId: Int?,
    val questionDescription: String?,
    val rough: String?,
    val regular: String?,
    val dateOfQuestion: String?,
    val timeOfQuestion: String?,
    val correctPredictionRough: String?,
    val outcome: String?
)
