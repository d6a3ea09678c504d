package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Names of the two sides of an event, shown when the event is cancelled.
 */
data class EventCancellationDataModel(
    val homeCompetitorName: String?,
    val awayCompetitorName: String?
)
