package novi.norbevel.library.sportsbook.internal.models

/**
 * The horse racing overview: race days, each with its countries, meetings and races.
 */
data class HorseRacingDateViewModel(
    val days: List<HorseRacingDay> = emptyList()
)

/**
 * One race day; dateStr is the tab text.
 */
data class HorseRacingDay(
    val dateStr: String? = null,
    val countries: List<HorseRacingCountry>? = null
)

/**
 * The meetings of one country on a race day.
 */
data class HorseRacingCountry(
    val caption: String? = null,
    val meetings: List<HorseRacingMeeting>? = null
)

/**
 * One meeting (course) with its races; marketViewKey and marketViewType name its socket channel.
 */
data class HorseRacingMeeting(
    val marketViewGroupId: Int = -1,
    val marketViewKey: String = "",
    val marketViewType: String = "",
    val caption: String? = null,
    val dateStr: String? = null,
    val races: List<HorseRacingBetItem>? = null
)
