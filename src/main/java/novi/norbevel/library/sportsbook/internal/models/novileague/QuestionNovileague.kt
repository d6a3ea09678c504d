package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * A question with the group it belongs to; questionType names the kind of a secondary question,
 * as in QuestionType.
 */
data class QuestionNovileague(
    val questionType: String? = null,
    val question: Question,
    val group: QuestionGroup
)

/**
 * The group a question is shown under, with its caption, icon url and player.
 */
data class QuestionGroup(
    val caption: String? = null,
    val icon: String? = null,
    val player: String? = null
)
