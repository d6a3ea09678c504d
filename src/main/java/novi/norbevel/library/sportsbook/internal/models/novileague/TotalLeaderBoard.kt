package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The novileague leader boards (this week's and the overall one) and the signed-in player's own
 * place, as the server sends them.
 */
data class TotalLeaderBoard(
    val weekly: List<LeaderBoardPlayer> = emptyList(),
    val total: List<LeaderBoardPlayer> = emptyList(),
    val userPosition: LeaderBoardPlayer? = null
) {
    /** One row of a leader board. */
    data class LeaderBoardPlayer(
        val position: Int? = null,
        val username: String? = null,
        val correctPredictions: Int? = null
    )
}
