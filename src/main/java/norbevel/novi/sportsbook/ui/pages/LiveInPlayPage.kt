package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.internal.models.LiveInPlayPageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * The live page's data: the headlines and the live events in play, each filled from its own
 * group stream.
 */
class LiveInPlayPage(private val settings: LiveInPlayPageSettings) : BasePage() {
    var headLines: List<HeadlinesMarketViewModel>? = null
    var liveEvents: List<LiveEventsInPlayMarketViewModel>? = null

    fun getLiveEvents(): List<LiveEventsInPlayMarketViewModel> = liveEvents ?: emptyList()

    /**
     * Headline models go to headLines and live event models to liveEvents; data of any other
     * class, or of a group id other than the configured one for its class, is not kept.
     */
    override fun <T> insertData(key: Int, data: List<T>, type: Class<T>) {
        when {
            type == HeadlinesMarketViewModel::class.java && key == settings.headlinesGroupId ->
                headLines = data.filterIsInstance<HeadlinesMarketViewModel>()
            type == LiveEventsInPlayMarketViewModel::class.java && key == settings.liveEventsInPlayGroupId ->
                liveEvents = data.filterIsInstance<LiveEventsInPlayMarketViewModel>()
        }
    }
}
