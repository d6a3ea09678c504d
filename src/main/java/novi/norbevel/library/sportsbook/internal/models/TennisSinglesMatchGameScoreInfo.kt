package novi.norbevel.library.sportsbook.internal.models

/**
 * One set's caption and the games each player won in it, with -1 when not set.
 */
data class TennisSinglesMatchGameScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val player1Score: Int? = -1,
        @JvmField val player2Score: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
