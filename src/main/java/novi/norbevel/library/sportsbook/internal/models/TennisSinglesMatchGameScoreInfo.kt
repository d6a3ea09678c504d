package novi.norbevel.library.sportsbook.internal.models

/**
 * One set's caption and the games each player won in it, with -1 when not set, and whether the
 * first player won the set (null while it is not decided).
 */
data class TennisSinglesMatchGameScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val player1Score: Int? = -1,
        @JvmField val player2Score: Int? = -1,
        @JvmField val inPlay: Boolean? = false,
        @JvmField val player1Winner: Boolean? = null
)
