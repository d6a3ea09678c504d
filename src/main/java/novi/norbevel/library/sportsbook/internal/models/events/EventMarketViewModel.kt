/*
 * Models one event's market view: its path, bet context, filters and market categories, plus raw
 * live data and captions read from the JSON keys liveData and additionalCaptions.
 * jsonTransformation turns those raw JSON elements into the parsed additionalCaptions and liveData
 * and sets isLive. Until it runs, those captions and live data read null and isLive reads false.
 * calcCompositeId runs that transformation first and then stamps every bet item under the market
 * categories.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.FullPathLocation
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.pages.EditCouponModel
import novi.norbevel.library.sportsbook.utils.CommonUtils

open class EventMarketViewModel :
    GenericMarketViewModel(),
    EditCouponModel {
    val marketViewId: Int = -1

    val path: String = ""

    val pathLocations: List<MarketViewLocationPathItem> = emptyList()

    val betContextId: Int = -1

    val eventSysname: String = ""

    val marketViewKey: String? = null

    val marketViewType: String? = null

    val startTimeUTC: String = ""

    val startTime: String = ""

    override val timeSpan: String = ""

    @SerializedName("liveData")
    private var rawLiveData: JsonElement? = null

    @SerializedName("additionalCaptions")
    private var rawAdditionalCaptions: JsonElement? = null

    val liveStreamingCountries: String = ""

    var betBuilderSupported = false
        private set

    val sportradarMatchId: Int? = -1

    val filters: List<EventMarketViewBetTypeFilterModel> = emptyList()

    val marketTags: List<MarketTagItem> = emptyList()

    val marketCategories: List<EventMarketCategoryModel> = emptyList()

    val regionImageId: Int = -1

    var hasNotificationList = false
        private set

    var fullLocationPath: FullPathLocation? = null
        private set

    var betContextInfos: List<String>? = null
        private set

    var iFrameUrl: ServerWebViewsModel? = null

    private var internalLiveData: GenericEventLiveData? = null

    private var internalAdditionalCaptions: EventCaptionTypes? = null

    val additionalCaptions: EventCaptionTypes?
        get() = internalAdditionalCaptions

    val liveData: GenericEventLiveData?
        get() = internalLiveData

    /**
     * The first name is the simple caption when one exists, otherwise competitor 1; the second is
     * always competitor 2. So an event with a simple caption yields that caption paired with
     * competitor2, which may be null.
     */
    fun getCancellationData(): EventCancellationDataModel {
        return EventCancellationDataModel(
            additionalCaptions?.simpleCaption?.caption ?: additionalCaptions?.twoCompetitors?.competitor1,
            additionalCaptions?.twoCompetitors?.competitor2
        )
    }

    var timestamp = 0L
        private set

    // Data Parsing
    fun jsonTransformation() {
        internalAdditionalCaptions = EventCaptionTypes(rawAdditionalCaptions)
        internalLiveData = CommonUtils.handleLiveDataResponse(eventSysname, rawLiveData)
        // The event counts as live when the live data parses to a non-null object for this event's
        // sysname.
        isLive = internalLiveData != null
    }

    var isLive = false

    /**
     * Equality compares betContextId and marketViewId, so two views with different ids
     * never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is EventMarketViewModel) {
            this.betContextId == other.betContextId && this.marketViewId == other.marketViewId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so views that are equal also hash alike. For
        // example, betContextId 2 and marketViewId 5 give 67, and large ids wrap around in Int
        // arithmetic.
        return betContextId * 31 + marketViewId
    }

    override fun calcCompositeId() {
        jsonTransformation()
        // Every bet item under every category gets "e" together with this view's betContextId;
        // getBetItems supplies each bet view's own items or, failing that, its nested ones.
        marketCategories.forEach {
            it?.items?.forEach { item ->
                item?.betViews
                    ?.forEach { model ->
                        model.getBetItems().forEach {
                            it?.handleCompositeId("e", betContextId)
                        }
                    }
            }
        }
    }
}
