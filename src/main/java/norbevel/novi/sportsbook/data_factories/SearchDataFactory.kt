/*
 * Turns search results and highlight markets into flat lists of Game items. convert wraps each
 * non-null SearchResult in a Game and reports any item whose construction throws, so one bad
 * result does not lose the rest. convertHighLight walks each market, then its bet views, then
 * their items, skipping nulls at every level, and builds each Game with the item, a "region -
 * competition" caption and the bet view's key.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.models.LocalModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

class SearchDataFactory {
    fun convert(array: List<SearchResult?>): List<LocalModel> {
        // Empty input returns the shared read-only empty list instead of a new mutable one.
        if (array.isEmpty()) return emptyList()

        val data = mutableListOf<LocalModel>()

        array.forEach { model ->
            try {
                if (model != null) {
                    data.add(Game(model))
                }
            } catch (ex: Exception) {
                // The failure is reported under the SearchResult class name and the loop goes on,
                // so the output can be shorter than the input.
                ErrorTracker.show(
                    SearchResult::class.java.simpleName,
                    exception = ex
                )
            }
        }
        return data
    }

    fun convertHighLight(array: List<HighlightsMarketViewModel?>?): List<LocalModel> {

        val data = mutableListOf<LocalModel>()
        // A null list gives an empty result, and so does a market with no bet views.
        array?.forEach { market ->
            market?.betViews?.forEach { bet ->
                bet?.items?.forEach { item ->
                    item?.let { itemDetails ->
                        data.add(
                            Game(
                                itemDetails,
                                itemDetails.regionCaption + " - " + itemDetails.competitionCaption,
                                bet.betViewKey
                            )
                        )
                    }
                }
            }
        }

        return data
    }
}
