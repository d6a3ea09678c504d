package novi.norbevel.library.sportsbook.internal.models

/**
 * One frame's caption and per-player points, with -1 when a score is not set.
 */
data class SnookerGameFrameScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
