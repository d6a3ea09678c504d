package novi.norbevel.library.sportsbook.internal.models

/**
 * A tag the server puts on an event row, for example "ODDS_KEY_0".
 */
data class MarketTagItem(
    val tag: String? = null,
    val marketId: Int? = null
)
