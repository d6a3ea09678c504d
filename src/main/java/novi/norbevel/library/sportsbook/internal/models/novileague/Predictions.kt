package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * One answer a player can give to a question; code holds a score such as "2-1".
 */
data class Predictions(
    val id: Int? = null,
    val name: String? = null,
    val caption: String? = null,
    val code: String? = null
)
