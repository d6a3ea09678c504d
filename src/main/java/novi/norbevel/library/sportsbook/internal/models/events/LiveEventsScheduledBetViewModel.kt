package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The scheduled live events of one sport; betViewKey names the sport.
 */
data class LiveEventsScheduledBetViewModel(
    val betViewKey: String? = null,
    val competitionContextCaption: String? = "",
    val events: List<LiveEventsScheduledEventModel?> = emptyList()
)
