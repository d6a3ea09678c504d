package novi.norbevel.library.sportsbook.internal.models.betRadio

/**
 * One show of the bet radio schedule: its start time, title and description.
 */
data class DayScheduleItem(
    val time: String? = null,
    val title: String? = null,
    val description: String? = null
)
