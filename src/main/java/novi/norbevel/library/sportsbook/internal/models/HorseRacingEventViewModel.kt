/*
 * Holds one horse race as Gson reads it from the market view response. calcCompositeId walks
 * market categories, their items, bet views and bet items, and stamps each bet item with the
 * race's betContextId. It must therefore run after parsing and before anything reads those ids.
 * The fields otherwise keep their null or -1 defaults when the response leaves them out.
 */
package novi.norbevel.library.sportsbook.internal.models

import java.util.Date

/**
 * One horse race with its name, details, prizes, location path and market categories.
 */
class HorseRacingEventViewModel : GenericMarketViewModel() {
    val betContextId: Int = -1
    val caption: String? = null
    val marketViewKey: String? = null
    val marketViewType: String? = null
    val startDate: String? = null
    val startTime: String? = null
    val startDateTime: Date? = null
    val runners: Int? = null
    val distance: String? = null
    val eligibility: String? = null
    val weather: String? = null
    val raceType: String? = null
    val prizeAmount: Double? = null
    val prizeCurrency: String? = null
    val prizes: List<HorseRacingEventPrizeModel>? = null
    val pathLocations: List<MarketViewLocationPathItem>? = null
    val marketCategories: List<HorseEventMarketCategoryModel>? = null
    val streamingProvider: StreamingProviderItem? = null
    /**
     * iFrameUrl is the only var here, so a web view page can be attached after parsing.
     */
    var iFrameUrl: ServerWebViewsModel? = null
    val horses: List<EventHorseModel>? = null
    val verdict: String? = null

    /**
     * Every bet item takes the event prefix "e" with this race's betContextId.
     */
    override fun calcCompositeId() {
        // Null categories, null category items and null bet items are skipped, so a partial
        // response leaves those bet items without an id instead of throwing.
        marketCategories?.forEach { category ->
            category.items.forEach { item ->
                item?.betViews?.forEach { betView ->
                    betView.getBetItems().forEach { it?.handleCompositeId("e", betContextId) }
                }
            }
        }
    }
}
