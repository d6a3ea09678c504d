/*
 * Groups live scheduled bet views and stamps each nested bet item with a composite id built from
 * its event's betContextId.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class LiveEventsScheduledMarketViewModel(
    val betViews: List<LiveEventsScheduledBetViewModel> = listOf(),
    val marketViewKey: String? = null,
    val marketViewType: String? = null
) : GenericMarketViewModel() {
    override fun calcCompositeId() {
        // Walks bet views, then events, markets and bet items, skipping null events, markets and
        // items. Each item gets the "e" prefix and its owning event's betContextId.
        betViews.forEach { betView ->
            betView.events.forEach { event ->
                event?.markets?.forEach { market ->
                    market?.betItems?.forEach { betItem ->
                        betItem?.let {
                            betItem.handleCompositeId("e", event.betContextId)
                        }
                    }
                }
            }
        }
    }
}
