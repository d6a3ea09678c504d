package novi.norbevel.library.sportsbook.internal.models

/**
 * One race of a meeting on the horse racing overview.
 */
data class HorseRacingBetItem(
    val betContextId: Int = -1,
    val timeStr: String? = null,
    val runnersCount: Int? = null,
    val distance: String? = null,
    val eligibility: String? = null,
    val prizeAmount: Double? = null,
    val prizeCurrency: String? = null,
    val liveStreamingCountries: String? = null
)
