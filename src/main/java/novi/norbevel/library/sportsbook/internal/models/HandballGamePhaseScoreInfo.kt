package novi.norbevel.library.sportsbook.internal.models

/**
 * One phase's caption and per-team score, with -1 when a score is not set.
 */
data class HandballGamePhaseScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1,
        @JvmField val inPlay: Boolean? = false
)
