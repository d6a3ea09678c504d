package novi.norbevel.library.sportsbook.internal.models

/**
 * Header of an event or competition: its caption, how many markets it has and its location path.
 */
data class NumberOfMarkets(
    val caption: String = "",
    val numMarkets: Int? = null,
    val pathLocations: List<MarketViewLocationPathItem>? = null
)
