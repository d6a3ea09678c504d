package novi.norbevel.library.sportsbook.internal.models

/**
 * Penalty shoot-out kicks scored by each side, with -1 when not set.
 */
data class SoccerMatchLivePenaltyShootoutInfo(
        @JvmField val homeScore: Int? = -1,
        @JvmField val awayScore: Int? = -1
)
