package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The in-play market view; marketViewKey and marketViewType name its socket channel.
 */
data class LiveEventsInPlayMarketViewModel(
    val marketViewKey: String? = null,
    val marketViewType: String? = null,
    val betViews: List<LiveEventsInPlayBetViewModel?> = emptyList()
)
