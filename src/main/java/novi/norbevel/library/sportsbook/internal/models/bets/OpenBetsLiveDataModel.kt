/*
 * Holds an event's raw live data and turns it into a typed GenericEventLiveData on request. Gson
 * fills betContextId, eventSysname and the raw JSON. liveData is transient, so Gson neither fills
 * nor writes it. handleLiveData must be called before liveData is read.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.utils.CommonUtils

/**
 * Live data of one event an open bet is placed on. The raw liveData is read by its event sysname
 * in handleLiveData.
 */
class OpenBetsLiveDataModel {
    val betContextId: Int = -1
    val eventSysname: String? = null
    @SerializedName("liveData")
    private val rawLiveData: JsonElement? = null

    /**
     * Null until handleLiveData has run, or when the sysname has no live data type.
     */
    @Transient
    var liveData: GenericEventLiveData? = null
        private set

    fun handleLiveData(eventSysname: String?) {
        // Each call replaces liveData. The sysname comes from the argument, not from the
        // eventSysname field, so the caller chooses which one to pass.
        liveData = CommonUtils.handleLiveDataResponse(eventSysname, rawLiveData)
    }
}
