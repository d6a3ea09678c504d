package novi.norbevel.library.sportsbook.internal.models

/**
 * One set's caption and per-team points, with -1 when a score is not set.
 */
data class VolleySinglesMatchGameScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
