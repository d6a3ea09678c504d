package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A market category of an event page, such as main or goals, with its markets.
 */
data class EventMarketCategoryModel(
    val sysname: String = "",
    val caption: String = "",
    val items: List<EventMarketCategoryItemModel?>? = emptyList()
)
