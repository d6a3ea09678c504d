package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel

/**
 * A promoted event with its competitors, its image and its markets.
 */
data class PromotionsBetViewModel(
    val betContextId: Int = -1,
    val imageId: Int? = null,
    val startTime: String? = null,
    val competitor1Caption: String? = null,
    val competitor2Caption: String? = null,
    val liveStreamingCountries: String? = null,
    val markets: List<EventsMarketOddsModel?>? = emptyList()
)
