package novi.norbevel.library.sportsbook.internal.models.events

/**
 * One sport of the in-play page; betViewKey names the sport and totalCount counts its events.
 */
data class LiveEventsInPlayBetViewModel(
    val betViewKey: String? = null,
    val competitionContextCaption: String? = "",
    val totalCount: Int = 0,
    val competitions: List<LiveEventsInPlayCompetitionModel> = emptyList()
)
