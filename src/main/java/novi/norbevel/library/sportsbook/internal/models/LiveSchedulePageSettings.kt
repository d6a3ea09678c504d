package novi.norbevel.library.sportsbook.internal.models

/**
 * Group id of the scheduled live events.
 */
data class LiveSchedulePageSettings(
    val liveScheduledEventsGroupId: Int
)
