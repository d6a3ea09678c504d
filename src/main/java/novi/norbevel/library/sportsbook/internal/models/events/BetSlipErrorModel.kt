package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A bet slip error by type; for "NotCombinedMarketInstances" it lists the market instances that
 * may not be combined.
 */
data class BetSlipErrorModel(
    val errorType: String? = null,
    val errorMessage: String? = null,
    val marketInstances: List<MarketInstances> = emptyList()
)
