package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The current novileague prediction challenge: whether its questions are open.
 */
data class PredictionEventChallenge(
    val isOpen: Boolean = false
)
