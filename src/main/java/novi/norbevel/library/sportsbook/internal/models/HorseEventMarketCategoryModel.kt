package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel

/**
 * A market category tab of a horse race with its markets.
 */
data class HorseEventMarketCategoryModel(
    val sysname: String = "",
    val caption: String = "",
    val items: List<EventMarketCategoryItemModel?> = emptyList()
)
