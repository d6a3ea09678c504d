/*
 * Holds one scheduled event's identifiers, captions, start time and markets as a coupon model. Its
 * sort time comes from startDateTime, and its identity comes from betContextId alone.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonObject

import java.util.Date

import novi.norbevel.library.sportsbook.SportsBookCouponModel
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel

open class LiveEventsScheduledEventModel : SportsBookCouponModel {
    val betContextId: Int = -1
    val competitionMarketViewId: Int = -1
    val competitionLocationId: Int = -1
    val competitionRootLocationId: Int = -1
    val liveStreamingCountries: String = ""
    val sportradarMatchId: Int? = -1
    val timeToStart: String = ""
    val startTime: String = ""
    var startDateTime: Date? = null
        private set
    val startDateTimeUnix: Long? = Long.MAX_VALUE
    val marketViewId: Int = -1
    val marketViewGroupId: Int = -1
    val rootMarketViewGroupId: Int = -1
    val path: String = ""
    val competitionCaption: String = ""
    val regionCaption: String = ""
    val markets: List<EventsMarketOddsModel> = listOf()
    var supportsActions: Boolean = false
        private set
    private var additionalCaptions: JsonObject? = null

    var isLive = false
    var regionImageId: Int = -1
    /**
     * Wraps the raw additionalCaptions JSON, which may be null, in a new EventCaptionTypes on
     * every call.
     */
    fun getAdditionalCaptions() = EventCaptionTypes(additionalCaptions)
    var hasBetContextInfo = false
    var competitionOrdering: Int? = null
    var isMatchZeroOdd = false

    /**
     * Returns the start time in epoch milliseconds from startDateTime, or 0 when it is unset, so
     * undated events come first in an ascending sort on this value.
     */
    override fun getTime(): Long = startDateTime?.time ?: 0

    /**
     * Equality looks only at betContextId, and an event also equals an
     * UpcomingEventsBetViewItemModel whose eventBetContextId matches. Two instances left at the
     * default -1 therefore compare equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is LiveEventsScheduledEventModel -> betContextId == other.betContextId
        is UpcomingEventsBetViewItemModel -> betContextId == other.eventBetContextId
        else -> false
    }

    /**
     * Hashes to betContextId itself so equal events hash alike; betContextId 42 hashes to 42.
     */
    override fun hashCode(): Int {
        return betContextId
    }
}
