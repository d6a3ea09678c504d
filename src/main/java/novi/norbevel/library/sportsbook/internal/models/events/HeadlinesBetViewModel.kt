/*
 * A headlines bet view that carries competitor captions, bet items and raw live data. The raw live
 * data is parsed lazily into a cached live data object.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonElement
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.GenericHeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.utils.CommonUtils

open class HeadlinesBetViewModel :
    GenericHeadlinesBetViewModel() {

    val title: String = ""

    val marketViewGroupId: Int = -1

    val betContextId: Int = -1

    val path: String = ""

    val startTime: String = ""

    val competitor1Caption: String = ""

    val competitor2Caption: String = ""

    val betItems: List<BetItem> = emptyList()

    val pathLocations: List<MarketViewLocationPathItem> = emptyList()

    val liveStreamingCountries: String = ""

    val marketTags: List<MarketTagItem> = emptyList()

    private var liveData: JsonElement? = null

    var localLiveData: GenericEventLiveData? = null

    private var isLive = false

    fun setLive(isLive: Boolean) {
        this.isLive = isLive
    }

    /**
     * Derived from the raw liveData alone: the view counts as live when that value is present and
     * is not a JSON null.
     */
    fun isLive(): Boolean {
        return (liveData != null && !liveData!!.isJsonNull)
    }

    fun getLiveData(): GenericEventLiveData? {
        // Parses only when no value is cached yet. A null parse result is not cached, so a later
        // call parses again, and a value assigned to localLiveData from outside is returned as it
        // is.
        if (localLiveData != null) return localLiveData
        localLiveData = CommonUtils.handleLiveDataResponse(displayFormat?.lowercase(Locale.getDefault()) ?: "", liveData)
        return localLiveData
    }
}
