/*
 * Groups promotion bet views and market captions, and stamps their bet items with composite ids.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class PromotionsMarketViewModel(
    val betViews: List<PromotionsBetViewModel> = listOf(),
    val marketCaptions: List<PromotionsBetViewModel> = listOf(),
    val marketViewKey: String? = null,
    val marketViewType: String? = null
) : GenericMarketViewModel() {
    /**
     * Gives each bet item the "e" prefix with its bet view's betContextId rather than an event's.
     * Null bet views, markets and items are skipped, and marketCaptions are never visited.
     */
    override fun calcCompositeId() {
        betViews.forEach { betView ->
            betView?.markets?.forEach { market ->
                market?.betItems?.forEach { betItem ->
                    betItem?.let {
                        betItem.handleCompositeId("e", betView.betContextId)
                    }
                }
            }
        }
    }
}
