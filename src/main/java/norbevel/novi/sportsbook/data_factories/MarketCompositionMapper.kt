/*
 * Turns each market transformation record into live market view models through the factory,
 * forwarding its category, market and event names plus fixed filters. The bet builder mode is held
 * as a value, so a mapper keeps the mode it was built with.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

private class MarketCompositionMapper(
    private val factory: LiveEventDataFactory,
    private val favoritesFilter: (LocalStorageMarket) -> Boolean,
    private val expandedFilter: (LiveMarketViewModel) -> Boolean,
    private val betBuilderModeInvoked: BetBuilderModeState
) : (MarketTransformationData) -> List<LiveMarketViewModel>? {
    override fun invoke(it: MarketTransformationData) =
        factory.getMarketViewModel(
            favoritesFilter,
            expandedFilter,
            it.marketCategorySysName,
            it.market,
            it.eventSysName,
            betBuilderModeInvoked,
        )
}
