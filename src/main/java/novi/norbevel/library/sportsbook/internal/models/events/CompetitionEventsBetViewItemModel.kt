/*
 * Extends the generic events bet-view item with action support, live streaming countries, an
 * external match id, market tags and market odds, each defaulting to false, empty or -1.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem

class CompetitionEventsBetViewItemModel: GenericEventsBetViewItemModel() {
    var supportsActions: Boolean = false
        private set
    val liveStreamingCountries: String = ""
    val sportradarMatchId: Int? = -1
    val marketTags: List<MarketTagItem> = emptyList()
    val markets: List<EventsMarketOddsModel> = emptyList()
}
