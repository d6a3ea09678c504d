package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.pages.EditCouponModel

/**
 * Constructor parameters without defaults must be present for Kotlin callers; Gson may still leave
 * them null or false when the JSON omits them.
 */
data class CouponMarketViewModel(
    @SerializedName(value="BetContextId") val betContextId: Int? = -1,
    @SerializedName(value="StartTimeLocal") val startTime: String = "",
    @SerializedName(value="ReadBetContext") val hasBetContextInfo: Boolean,
    @SerializedName(value="ReadMarketView") val additionalCaptions: AdditionalCaptions?,
    @SerializedName(value="HasStats") val supportsAchievements: Boolean,
    @SerializedName(value="IsStreamAvailable") val liveStreamingCountries: String,
    @SerializedName(value="SportradarMatchId") val sportradarMatchId: String,
    @SerializedName(value="IsLive") val isLive: Boolean = false,
    @SerializedName(value="NumberOfMarkets") val numMarkets: Int?,
    @SerializedName(value="CompetitionMarketViewId") val competitionMarketViewId: Int?,
    @SerializedName(value="CompetitionOrdering") val competitionOrdering: Int? = -1,
    @SerializedName(value="Path") val path: String? = "",
    @SerializedName(value="PathLocations") val pathLocations: List<MarketViewLocationPathItem>? = listOf(),
    @SerializedName(value="HasAction") val supportsActions: Boolean = false,
    @SerializedName(value="UtcStartTime") val startTimeUTC: String?,
    @SerializedName(value="MarketViewId") val marketViewId: Int? = -1,
    @SerializedName(value="MarketViewGroupId") val marketViewGroupId: Int? = -1,
    @SerializedName(value="RootMarketViewGroupId") val rootMarketViewGroupId: Int? = -1,
    @SerializedName(value="RegionImageLocId") val regionImageId: Int? = 1,
    @SerializedName(value="EventBetViews") var betViews: List<CompetitionEventsBetViewModel?>? = listOf(),
    @SerializedName(value="SlashPath") val endDate: String? = null,
    @SerializedName(value="MarketViewKey") val marketViewKey: String? = null,
    @SerializedName(value="MarketViewType") val marketViewType: String? = null,
    @SerializedName(value="Caption") val caption: String? = null
) : GenericMarketViewModel(),
    EditCouponModel {
    override val timeSpan: String = ""

    // Tags every bet item with the bet context id of the event it belongs to.
    override fun calcCompositeId() {
        // Null bet views and null entries are skipped, but each event's markets list is iterated
        // without a null check.
        betViews?.forEach {
            it?.items?.forEach { event ->
                for (market in event.markets) {
                    // The cast assumes every market is an EventsMarketOddsModel; any other market
                    // type throws ClassCastException here.
                    for (item in (market as EventsMarketOddsModel).betItems) {
                        // Item ids use the "e" prefix and the event's own context id rather than
                        // this coupon's betContextId, so items from different events get different
                        // ids.
                        item?.handleCompositeId("e", event.eventBetContextId)
                    }
                }
            }
        }
    }

}
