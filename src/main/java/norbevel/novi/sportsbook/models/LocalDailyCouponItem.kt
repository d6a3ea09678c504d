/*
 * Builds one daily-coupon item, implementing SportsBookCouponModel, from either a live scheduled
 * event or an upcoming bet-view event by copying the same fields into one mutable shape. Each
 * secondary constructor passes the source's bet context id to the primary constructor, so the
 * remaining fields start at their defaults, then overwrites every field. Equality and hashing are
 * keyed on eventBetContextId alone.
 */
package norbevel.novi.sportsbook.models

import java.util.Date

import novi.norbevel.library.sportsbook.SportsBookCouponModel
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledEventModel
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel

/**
 * The defaults (-1, empty strings, null, and Long.MAX_VALUE for startDateTimeUnix) survive only
 * when the primary constructor is called directly with few arguments.
 */
data class LocalDailyCouponItem(
    var eventBetContextId: Int = -1,
    var additionalCaptions: EventCaptionTypes? = null,
    var startTime: String = "",
    var hasBetContextInfo: Boolean = false,
    var isMatchZeroOdd: Boolean = false,
    var regionCaption: String = "",
    var competitionCaption: String = "",
    var startDateTime: Date? = null,
    var competitionOrdering: Int? = -1,
    var competitionMarketViewId: Int = -1,
    var startDateTimeUnix: Long? = Long.MAX_VALUE,
    var liveStreamingCountries: String = "",
    var sportradarMatchId: Int? = -1,
    var markets: List<EventsMarketOddsModel> = emptyList(),
    var regionImageId: Int = -1
): SportsBookCouponModel {
    constructor(data: LiveEventsScheduledEventModel): this(data.betContextId){
        eventBetContextId = data.betContextId
        additionalCaptions = data.getAdditionalCaptions()
        startTime = data.startTime
        hasBetContextInfo = data.hasBetContextInfo
        isMatchZeroOdd = data.isMatchZeroOdd
        regionCaption = data.regionCaption
        competitionCaption = data.competitionCaption
        startDateTime = data.startDateTime
        competitionOrdering = data.competitionOrdering
        competitionMarketViewId = data.competitionMarketViewId
        startDateTimeUnix = data.startDateTimeUnix
        // A null country string from the source is stored as an empty string, so this field is
        // never null.
        liveStreamingCountries = data.liveStreamingCountries.orEmpty()
        sportradarMatchId = data.sportradarMatchId
        markets = data.markets
        regionImageId = data.regionImageId
        data.markets
    }
    constructor(data: UpcomingEventsBetViewItemModel): this(data.eventBetContextId){
        eventBetContextId = data.eventBetContextId
        additionalCaptions = data.additionalCaptions_2
        startTime = data.startTime
        hasBetContextInfo = data.hasBetContextInfo
        // This is true only when some market tag equals "ODDS_KEY_0"; a null tag list or no match
        // gives false.
        isMatchZeroOdd = data.marketTags?.find { it.tag == "ODDS_KEY_0" } != null
        regionCaption = data.regionCaption
        competitionCaption = data.competitionCaption
        startDateTime = data.startDateTime
        competitionOrdering = data.competitionOrdering
        competitionMarketViewId = data.competitionMarketViewId
        startDateTimeUnix = data.startDateTimeUnix
        liveStreamingCountries = data.liveStreamingCountries.orEmpty()
        sportradarMatchId = data.sportradarMatchId
        markets = data.markets
        regionImageId = data.regionImageId
    }

    /**
     * Returns milliseconds since the epoch of startDateTime, or 0 when it is null.
     */
    override fun getTime(): Long {
        return startDateTime?.time ?: 0L
    }

    /**
     * Items with the same eventBetContextId count as equal even when other fields differ. For
     * example, two items with id 42 but different markets are equal. This replaces the data
     * class's field-by-field equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LocalDailyCouponItem) {
            return super.equals(other) || eventBetContextId == other.eventBetContextId
        }
        return super.equals(other)
    }
    /**
     * Items with equal ids always share a hash, which keeps set and map lookups consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return eventBetContextId
    }
}
