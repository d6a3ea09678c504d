/*
 * Gson-mapped data class for a coupon market view that lists events across event bet views, along
 * with the coupon's own ids, ordering and start times. calcCompositeId goes from the bet views to
 * their events, then to each event's markets and bet items, and marks every item it reaches.
 * Because betViews is a var, a list assigned later has not been through calcCompositeId until it
 * is called again.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.pages.EditCouponModel

data class CouponMarketViewModel(
    @SerializedName(value="betContextId") val betContextId: Int? = -1,
    @SerializedName(value="startTimeLocal") val startTime: String = "",
    @SerializedName(value="readBetContext") val hasBetContextInfo: Boolean,
    @SerializedName(value="readMarketView") val additionalCaptions: AdditionalCaptions?,
    @SerializedName(value="hasStats") val supportsAchievements: Boolean,
    @SerializedName(value="isStreamAvailable") val liveStreamingCountries: String,
    @SerializedName(value="sportradarMatchId") val sportradarMatchId: String,
    @SerializedName(value="isLive") val isLive: Boolean = false,
    @SerializedName(value="numberOfMarkets") val numMarkets: Int?,
    @SerializedName(value="competitionMarketViewId") val competitionMarketViewId: Int?,
    @SerializedName(value="competitionOrdering") val competitionOrdering: Int? = -1,
    @SerializedName(value="path") val path: String? = "",
    @SerializedName(value="pathLocations") val pathLocations: List<MarketViewLocationPathItem>? = listOf(),
    @SerializedName(value="hasAction") val supportsActions: Boolean = false,
    @SerializedName(value="utcStartTime") val startTimeUTC: String?,
    @SerializedName(value="marketViewId") val marketViewId: Int? = -1,
    @SerializedName(value="marketViewGroupId") val marketViewGroupId: Int? = -1,
    @SerializedName(value="rootMarketViewGroupId") val rootMarketViewGroupId: Int? = -1,
    @SerializedName(value="regionImageLocId") val regionImageId: Int? = 1,
    @SerializedName(value="eventBetViews") var betViews: List<CompetitionEventsBetViewModel?>? = listOf(),
    @SerializedName(value="slashPath") val endDate: String? = null,
    @SerializedName(value="marketViewKey") val marketViewKey: String? = null,
    @SerializedName(value="marketViewType") val marketViewType: String? = null,
    @SerializedName(value="caption") val caption: String? = null
) : GenericMarketViewModel(),
    EditCouponModel {
    // Declared in the body rather than the constructor, so it takes no part in the data class's
    // equals, hashCode, toString or copy.
    override val timeSpan: String = ""

    // Tags every bet item with the bet context id of the event it belongs to.
    override fun calcCompositeId() {
        betViews?.forEach {
            // Unlike the competition model, the tag is "e" and the id comes from each event, so
            // items of different events on one coupon get their own event's context id, not the
            // coupon's betContextId.
            it?.items?.forEach { event ->
                for (market in event.markets) {
                    for (item in market.betItems) {
                        // Null bet items are skipped by the safe call, while the markets and
                        // betItems lists are iterated directly.
                        item?.handleCompositeId("e", event.eventBetContextId)
                    }
                }
            }
        }
    }

}
