/*
 * A highlighted event with competition and region data, streaming countries, a match id, markets
 * and tags. HighlightsMarketViewModel.calcCompositeId walks its markets and tags every bet item
 * with the inherited eventBetContextId.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem

/**
 * One event of a highlights bet view, with its competition, its markets and its tags.
 */
class HighlightsBetViewItemModel : GenericEventsBetViewItemModel() {
    val competitionCaption: String? = ""
    val competitionRootLocationId: Int? = null
    val regionCaption: String? = ""
    val regionImageId: Int = -1
    val liveStreamingCountries: String? = null
    val sportradarMatchId: Int? = null
    /**
     * Non-null and empty by default, so callers can iterate it without a null check.
     */
    val markets: List<EventsMarketOddsModel> = emptyList()
    val marketTags: List<MarketTagItem> = emptyList()
}
