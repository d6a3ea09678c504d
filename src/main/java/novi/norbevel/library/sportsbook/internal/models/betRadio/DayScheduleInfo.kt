package novi.norbevel.library.sportsbook.internal.models.betRadio

/**
 * The bet radio shows of one day; day is the tab text.
 */
data class DayScheduleInfo(
    val day: String? = null,
    val items: List<DayScheduleItem> = emptyList()
)
