/*
 * Groups upcoming events bet views under one market view; calcCompositeId walks views, event
 * items, markets and bet items in that nesting order.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class UpcomingEventsMarketViewModel(
    val betViews: List<UpcomingEventsBetViewModel> = emptyList(),
    val caption: String? = "",
    val marketViewKey: String? = null,
    val marketViewType: String? = null
) : GenericMarketViewModel() {

    override fun calcCompositeId() {
        // assign a composite id to every bet item, keyed by its event's bet context
        betViews.forEach {
            // Safe calls skip missing items, markets or bet items instead of failing.
            it?.items?.forEach { betViewItem ->
                betViewItem?.markets?.forEach { market ->
                    market?.betItems?.forEach { betItem ->
                        betItem?.handleCompositeId("e", betViewItem.eventBetContextId)
                    }
                }
            }
        }
    }
}
