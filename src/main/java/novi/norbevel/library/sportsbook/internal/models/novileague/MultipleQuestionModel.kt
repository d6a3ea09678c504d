package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The open questions of a novileague round: the main match questions and the secondary ones
 * (match score, first scorer).
 */
data class MultipleQuestionModel(
    val questions: List<QuestionNovileague>? = null,
    val secondaryQuestions: List<QuestionNovileague>? = null
)
