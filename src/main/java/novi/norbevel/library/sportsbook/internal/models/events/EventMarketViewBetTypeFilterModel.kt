package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A bet type filter of an event page; isCurrent marks the one shown.
 */
data class EventMarketViewBetTypeFilterModel(
    val alias: String? = null,
    val caption: String = "",
    val isCurrent: Boolean = false
)
