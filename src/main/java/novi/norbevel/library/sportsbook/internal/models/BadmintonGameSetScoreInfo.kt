package novi.norbevel.library.sportsbook.internal.models

/**
 * One set's caption, per-team score and points, with -1 when a value is not set.
 */
data class BadmintonGameSetScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false,
        @JvmField val homePoints: Int? = -1,
        @JvmField val awayPoints: Int? = -1
)
