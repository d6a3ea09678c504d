package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * One prediction challenge: its caption, the event's bet context, its date, the two opponents, the
 * possible predictions and the one the player chose, if any. isValid is false once the question is
 * closed.
 */
data class Question(
    val challengeId: Int? = null,
    val caption: String? = null,
    val betContextId: Int? = null,
    val playerPredictionId: Int? = null,
    val isValid: Boolean? = null,
    val date: QuestionDate? = null,
    val opponents: List<Opponent>? = null,
    val predictions: List<Predictions>? = null
)

/**
 * Day, month (1 to 12) and year of a question.
 */
data class QuestionDate(
    val day: Int? = null,
    val month: Int? = null,
    val year: Int? = null
)

/**
 * One side of a question, with its caption and background colour.
 */
data class Opponent(
    val caption: String? = null,
    val color: String? = null
)
