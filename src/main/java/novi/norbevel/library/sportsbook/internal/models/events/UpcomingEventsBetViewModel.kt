package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The upcoming events of one sport; betViewKey names the sport.
 */
data class UpcomingEventsBetViewModel(
    val betViewKey: String? = null,
    val items: List<UpcomingEventsBetViewItemModel?>? = emptyList()
)
