/*
 * Holds one quarter's caption and home and away scores, which default to -1.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BasketballGameQuarterScoreInfo(
        @JvmField val caption: String? = "",
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1
)
