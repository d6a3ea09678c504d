/*
 * One in-play event whose liveData and additionalCaptions come from raw JSON elements that are
 * read on access, not on load. liveData is cached in a transient field, while additionalCaptions
 * is rebuilt on every read.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.utils.CommonUtils

/**
 * One live event of the in-play page. The raw live data and captions are read on first use; the
 * live data by the event sysname.
 */
class LiveEventsInPlayEventModel {
    val betContextId: Int = -1
    val eventSysname: String? = null
    val isLive: Boolean = false
    val isHighlighted: Boolean? = null
    val hasBetContextInfo: Boolean = false
    val markets: List<EventsMarketOddsModel> = emptyList()

    /**
     * Gson fills this from the JSON key liveData, and the public liveData getter parses it.
     */
    @SerializedName("liveData")
    private val rawLiveData: JsonElement? = null

    @SerializedName("additionalCaptions")
    private val rawAdditionalCaptions: JsonElement? = null

    /**
     * Because the field is transient, Gson neither reads nor writes this cache.
     */
    @Transient
    private var parsedLiveData: GenericEventLiveData? = null

    /**
     * Null when there is no live data or the sysname has no live data type.
     */
    val liveData: GenericEventLiveData?
        get() {
            // A null result is not remembered, so when parsing yields null, the next read calls
            // handleLiveDataResponse again.
            if (parsedLiveData == null) {
                parsedLiveData = CommonUtils.handleLiveDataResponse(eventSysname, rawLiveData)
            }
            return parsedLiveData
        }

    /**
     * Each read builds a new EventCaptionTypes from the raw element, even when that element is
     * null.
     */
    val additionalCaptions: EventCaptionTypes?
        get() = EventCaptionTypes(rawAdditionalCaptions)
}
