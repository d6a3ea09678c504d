package novi.norbevel.library.sportsbook.internal.models

/**
 * One period's caption and per-team goals, with -1 when a score is not set.
 */
data class IceHockeyGamePeriodScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
