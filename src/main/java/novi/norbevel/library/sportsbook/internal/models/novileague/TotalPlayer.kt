package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * A player's result: how many of the predictions were correct.
 */
data class TotalPlayer(
    val correctPredictions: Int? = null
)
