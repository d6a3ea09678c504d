package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A live event picked as hot right now, with the sysname of its sport.
 */
data class LiveEventsHighlightsBetViewModel(
    val eventSysname: String? = null,
    val event: LiveEventsInPlayEventModel? = null
)
