package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The player's history split into main and secondary questions; period numbers the round.
 */
data class PlayerHistoryChallenge(
    val period: Int? = null,
    val totalPrimaryHistory: List<PlayerHistory?> = emptyList(),
    val secondaryHistory: List<PlayerHistory?> = emptyList()
)
