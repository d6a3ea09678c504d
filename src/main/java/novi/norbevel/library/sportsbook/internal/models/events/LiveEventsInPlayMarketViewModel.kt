package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

/**
 * The in-play market view; marketViewKey and marketViewType name its socket channel.
 */
data class LiveEventsInPlayMarketViewModel(
    val marketViewKey: String? = null,
    val marketViewType: String? = null,
    val betViews: List<LiveEventsInPlayBetViewModel?> = emptyList()
) : GenericMarketViewModel() {

    /**
     * Every bet item takes the "e" prefix with the betContextId of the event that holds it.
     */
    override fun calcCompositeId() {
        betViews.forEach { betView ->
            betView?.competitions?.forEach { competition ->
                competition.events.forEach { event ->
                    event.markets.forEach { market -> market.betItems.forEach { it.handleCompositeId("e", event.betContextId) } }
                }
            }
        }
    }
}
