/*
 * Gson-mapped model of one competition's market view, holding its bet views and location path;
 * calcCompositeId walks those bet views and marks each bet item with the "c" tag and the
 * competition-level betContextId.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem
import novi.norbevel.library.sportsbook.pages.EditCouponModel

open class CompetitionMarketViewModel(
    @SerializedName(value="betContextId") val betContextId: Int = -1,
    @SerializedName(value="marketViewId") val marketViewId: Int = -1,
    @SerializedName(value="path") val path: String = "",
    @SerializedName(value="slashPath") val endDate: String? = null,
    @SerializedName(value="pathLocations") val pathLocations: List<MarketViewLocationPathItem>? = listOf(),
    @SerializedName(value="betViews") val betViews: List<CompetitionBetViewModel?>? = listOf(),
    @SerializedName(value="caption") val caption: String? = null
) : GenericMarketViewModel(),
    EditCouponModel {
    override var timeSpan: String = ""

    // Tags every bet item with this competition's bet context id.
    override fun calcCompositeId() {
        // Safe calls skip a null betViews list, null bet views and null betItems lists, so missing
        // parts are passed over instead of throwing.
        betViews?.forEach {
            it?.betItems?.forEach { item ->
                item.handleCompositeId("c", betContextId)
            }
        }
    }


}
