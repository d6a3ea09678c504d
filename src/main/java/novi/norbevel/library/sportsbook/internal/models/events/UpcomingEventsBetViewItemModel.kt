/*
 * Holds one upcoming event's display data for a sports book listing: competition, region, start
 * time, tags and market odds, with most fields defaulting to -1, empty or null. Equality ignores
 * every constructor field and rests only on the inherited event bet context id, so two items with
 * different captions or markets still compare equal.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.util.Date
import novi.norbevel.library.sportsbook.SportsBookCouponModel
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem

data class UpcomingEventsBetViewItemModel(
    val competitionMarketViewId: Int = -1,
    val competitionLocationId: Int = -1,
    val competitionRootLocationId: Int = -1,
    val supportsActions: Boolean = false,
    val liveStreamingCountries: String? = "",
    val sportradarMatchId: Int? = -1,
    val competitionCaption: String = "",
    val competitionOrdering: Int? = -1,
    val regionCaption: String = "",
    val startDateTime: Date? = null,
    val startDateTimeUnix: Long? = Long.MAX_VALUE,
    val marketTags: List<MarketTagItem>? = emptyList(),
    val markets: List<EventsMarketOddsModel> = emptyList(),
    val regionImageId: Int = -1
) : GenericEventsBetViewItemModel(), SportsBookCouponModel {

    /**
     * Returns the start time in epoch milliseconds, or 0 when no start date is set;
     * startDateTimeUnix is not consulted here.
     */
    override fun getTime(): Long {
        return startDateTime?.time ?: 0
    }

    /**
     * Declared in the body, so it is left out of the generated copy, toString and componentN
     * functions.
     */
    var caption: String = ""

    override fun equals(other: Any?): Boolean {
        when (other) {
            is LiveEventsScheduledEventModel -> {
                if (this.eventBetContextId == other.betContextId) {
                    return true
                }
            }
            is UpcomingEventsBetViewItemModel -> {
                if (this.eventBetContextId == other.eventBetContextId) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash of the bet context id alone, to match equals().
        return eventBetContextId.hashCode()
    }
}
