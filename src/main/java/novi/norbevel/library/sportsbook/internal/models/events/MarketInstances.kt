package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A market instance named by a bet slip error.
 */
data class MarketInstances(
    val marketInstanceId: Int = -1
)
