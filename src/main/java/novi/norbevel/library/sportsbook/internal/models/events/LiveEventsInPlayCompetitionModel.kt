package novi.norbevel.library.sportsbook.internal.models.events

/**
 * One competition of a sport on the in-play page with its live events.
 */
data class LiveEventsInPlayCompetitionModel(
    val betContextId: Int = -1,
    val caption: String? = "",
    val regionCaption: String? = "",
    val regionImageId: Int = -1,
    val events: List<LiveEventsInPlayEventModel> = emptyList()
)
