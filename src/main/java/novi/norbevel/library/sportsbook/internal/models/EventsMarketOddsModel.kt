package novi.norbevel.library.sportsbook.internal.models

/**
 * One market of an event row with its bet items.
 */
data class EventsMarketOddsModel(
    val marketId: Int = -1,
    val caption: String? = "",
    val betItems: List<BetItem> = emptyList()
)
