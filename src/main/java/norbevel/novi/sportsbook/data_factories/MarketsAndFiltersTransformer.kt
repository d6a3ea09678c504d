/*
 * Flattens an event's market categories into one list of market view models, keeping category
 * order. Each item is passed to the injected transform together with the event and category
 * sysnames. A filter entry is added for a category only if it yielded at least one market. The
 * filters object from the input is changed in place and returned next to the list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class MarketsAndFiltersTransformer(
    private val transform: (MarketTransformationData) -> List<LiveMarketViewModel>?
) : (Pair<EventFiltersTabViewModel, EventMarketViewModel?>) -> Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel> {

    override operator fun invoke(eventDataToMarketData: Pair<EventFiltersTabViewModel, EventMarketViewModel?>):
        Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel> {
        val filters = eventDataToMarketData.first
        val marketData = eventDataToMarketData.second
        val allFilterList = marketData?.marketCategories

        // If either the market data or its categories are null, the list in the result is null
        // rather than empty and the filters are left unchanged.
        val allMarketViewList = if (marketData != null && allFilterList != null) {
            val container = mutableListOf<LiveMarketViewModel>()

            allFilterList.forEach { fullFilterItem ->
                // this is to know if we need to create a filter item
                val marketList = mutableListOf<LiveMarketViewModel>()
                fullFilterItem?.items?.forEach {
                    val itemsFromMap = transform(MarketTransformationData(marketData.eventSysname, fullFilterItem.sysname, it))
                    marketList.addAll(itemsFromMap.orEmpty())
                }
                // A null category, or one whose items all transform to null or empty lists, adds
                // no filter and no markets.
                if (marketList.isNotEmpty() && fullFilterItem != null) {
                    val filterElement = MarketFilterViewModel(
                        fullFilterItem.sysname,
                        fullFilterItem.caption
                    )
                    // Appends to the caller's filters object, so passing the same object in again
                    // adds a second copy of each entry.
                    filters.filters += filterElement
                }
                container.addAll(marketList)
            }

            container.toMutableList()
        } else null

        return allMarketViewList to filters
    }
}
