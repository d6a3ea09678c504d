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

    override fun getTime(): Long {
        // An event without a start date reports time 0, so it sorts ahead of every dated event.
        return startDateTime?.time ?: 0
    }

    /**
     * Declared in the body rather than the constructor, so it is left out of copy(), toString()
     * and destructuring, and a copy starts with an empty caption.
     */
    var caption: String = ""

    /**
     * Identity is the bet context id alone. A live scheduled event with the same betContextId
     * counts as equal to this upcoming item, so the two can be matched across lists.
     */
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
        // Any other type, or a differing id, is unequal.
        return false
    }

    override fun hashCode(): Int {
        // Folds the constructor fields with the usual 31 multiplier; a null optional field
        // contributes 0.
        var result = competitionMarketViewId
        result = 31 * result + competitionLocationId
        result = 31 * result + competitionRootLocationId
        result = 31 * result + (competitionOrdering?.hashCode() ?: 0)
        result = 31 * result + supportsActions.hashCode()
        result = 31 * result + (liveStreamingCountries?.hashCode() ?: 0)
        result = 31 * result + (sportradarMatchId?.hashCode() ?: 0)
        result = 31 * result + competitionCaption.hashCode()
        result = 31 * result + regionCaption.hashCode()
        result = 31 * result + (startDateTime?.hashCode() ?: 0)
        result = 31 * result + (marketTags?.hashCode() ?: 0)
        result = 31 * result + markets.hashCode()
        result = 31 * result + regionImageId.hashCode()
        return result
    }
}
