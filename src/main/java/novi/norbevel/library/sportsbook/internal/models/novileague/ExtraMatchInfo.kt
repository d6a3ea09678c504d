package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Image and texts shown with a secondary question.
 */
data class ExtraMatchInfo(
    val imageUrl: String? = null,
    val extraTitle: String? = null,
    val extraSubTitle: String? = null
)
