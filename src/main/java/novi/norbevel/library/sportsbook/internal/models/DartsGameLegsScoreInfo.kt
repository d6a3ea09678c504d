package novi.norbevel.library.sportsbook.internal.models

/**
 * Legs each player won in one set, with -1 when not set.
 */
data class DartsGameLegsScoreInfo(
    @JvmField val player1Score: Int? = -1,
    @JvmField val player2Score: Int? = -1
)
