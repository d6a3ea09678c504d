/*
 * A highlights market view holds per-sport bet views plus its own key, type and caption. Its
 * calcCompositeId stamps a composite id onto every bet item it contains.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class HighlightsMarketViewModel(
    val betViews: List<HighlightsBetViewModel?> = emptyList(),
    val marketViewKey: String? = null,
    val marketViewType: String? = null,
    val caption: String? = null
) : GenericMarketViewModel() {

    /**
     * Every bet item takes the "e" prefix with the eventBetContextId of the event that holds it.
     */
    override fun calcCompositeId() {
        // Null bet views, null item lists and null events are skipped. Every market of the
        // remaining events has its bet items tagged.
        betViews.forEach { betView ->
            betView?.items?.forEach { event ->
                event?.markets?.forEach { market ->
                    market.betItems.forEach { it.handleCompositeId("e", event.eventBetContextId) }
                }
            }
        }
    }
}
