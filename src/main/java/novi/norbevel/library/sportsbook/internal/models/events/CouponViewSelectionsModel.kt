/*
 * Holds a coupon's market views and selections; calcCompositeId walks each market view down
 * through its bet views, books and markets to every bet item, and hands each bet item the
 * eventBetContextId of the book it sits in.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

open class CouponViewSelectionsModel {
    var rootLocation: MarketViewLocationPathItem? = null
        private set

    val selections: List<CouponMarketViewSelection> = emptyList()

    val marketViews: List<CouponMarketViewModel> = emptyList()

    fun calcCompositeId() {
        marketViews.forEach {
            it?.betViews?.forEach { item ->
                item?.items?.forEach { book ->
                    val contextId = book.eventBetContextId
                    // Inside these nested lambdas, it still refers to the outer market view, so
                    // that view's type chooses "e" or "c"; any other type leaves the bet items
                    // untouched.
                    book.markets.forEach { market ->
                        market.betItems.forEach { betItem ->
                            when {
                                (it.marketViewType == "COMPETITION_EVENTS")
                                -> betItem?.handleCompositeId("e", contextId)
                                (it.marketViewType == "COMPETITION")
                                -> betItem?.handleCompositeId("c", contextId)
                            }
                        }
                    }
                }
            }
        }
    }
}
