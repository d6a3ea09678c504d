package novi.norbevel.library.sportsbook.internal.models

/**
 * One inning's caption and per-team runs, with -1 when a score is not set.
 */
data class BaseballGameInningScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
