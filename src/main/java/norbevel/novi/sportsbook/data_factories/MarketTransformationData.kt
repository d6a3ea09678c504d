package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel

/**
 * One market of an event response with the sysnames of its event and category, so the market
 * built from it keeps its category for filtering.
 */
data class MarketTransformationData(
    val eventSysName: String?,
    val marketCategorySysName: String?,
    val market: EventMarketCategoryItemModel?
)
