package novi.norbevel.library.sportsbook.internal.models

/**
 * One step of a market view's location path, from the sport down to the competition.
 */
data class MarketViewLocationPathItem(
    val caption: String? = null,
    val marketViewGroupId: Int? = null,
    val marketViewGroupSysname: String? = null
)
