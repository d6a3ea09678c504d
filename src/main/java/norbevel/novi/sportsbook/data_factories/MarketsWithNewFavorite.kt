/*
 * Replaces the toggled market in the caller's own list with a copy carrying the new favorite flag,
 * then returns a new ArrayList of that list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

// A higher-order function to alter the markets list according to favorites changes
private class MarketsWithNewFavorite(
    private val markets: MutableList<LiveMarketViewModel>?,
    private val toggledMarket: LiveMarketViewModel
) : (Boolean?) -> List<LiveMarketViewModel> {
    override fun invoke(isFavorite: Boolean?): ArrayList<LiveMarketViewModel> {
        markets?.indexOf(toggledMarket).let { indexOfMarket ->
            if (indexOfMarket != -1) {
                // Markets are found by equality; -1 skips the update, and a null flag counts as
                // false.
                markets?.getOrNull(indexOfMarket ?: -1)?.copy(
                    isFavorite = isFavorite ?: false
                )?.let { switchedMarket ->
                    markets?.set(indexOfMarket ?: 0, switchedMarket)
                }
            }
        }

        // Null markets give an empty list.
        return ArrayList(markets ?: listOf())
    }
}
