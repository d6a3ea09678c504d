/*
 * Collects the pre-live page's sections from insertData calls, and each call replaces one section
 * whole. isEmpty tells whether any section holds content yet. setSettings changes which group ids
 * later calls accept, but it keeps what is already stored.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

/**
 * The pre-live page's data, each part filled from its own group stream: headlines, zero-odds
 * promotions, the live games shown as "hot now", and up to three top-bets groups.
 */
class PreLivePage(private var settings: PrelivePageSettings) : BasePage() {
    /**
     * The first three sections are null until their group answers. The top-bets groups start as
     * empty lists instead.
     */
    var headLines: List<HeadlinesMarketViewModel>? = null
    var matchZeroOdds: List<PromotionsMarketViewModel>? = null
    var hotNow: List<LiveEventsInPlayMarketViewModel>? = null
    var firstTop: List<HighlightsMarketViewModel> = emptyList()
    var secondTop: List<HighlightsMarketViewModel> = emptyList()
    var thirdTop: List<HighlightsMarketViewModel> = emptyList()

    /**
     * Sections already filled stay as they are. Only later insertData calls are matched against
     * the new ids.
     */
    fun setSettings(settings: PrelivePageSettings) {
        this.settings = settings
    }

    /**
     * True while every section is null or empty, for example before any group has answered or when
     * all groups answered with no items.
     */
    fun isEmpty(): Boolean = headLines.isNullOrEmpty() && matchZeroOdds.isNullOrEmpty() && hotNow.isNullOrEmpty() &&
        firstTop.isEmpty() && secondTop.isEmpty() && thirdTop.isEmpty()

    /**
     * The class of the models picks the part; top bets go to the first, second or third group by
     * the position of the group id in the settings. Data of any other group id is not kept.
     */
    override fun <T> insertData(key: Int, data: List<T>, type: Class<T>) {
        // The class picks the branch first, so a matching key arriving with an unlisted class is
        // ignored.
        when (type) {
            HeadlinesMarketViewModel::class.java -> if (key == settings.headlinesGroupId)
                headLines = data.filterIsInstance<HeadlinesMarketViewModel>()
            PromotionsMarketViewModel::class.java -> if (key == settings.matchZeroOddsKeyGroupId)
                matchZeroOdds = data.filterIsInstance<PromotionsMarketViewModel>()
            LiveEventsInPlayMarketViewModel::class.java -> if (key == settings.homeLiveInPlayGroupId)
                hotNow = data.filterIsInstance<LiveEventsInPlayMarketViewModel>()
            HighlightsMarketViewModel::class.java -> {
                val highlights = data.filterIsInstance<HighlightsMarketViewModel>()
                // With topBetsGroupIds [12, 15], key 15 fills secondTop and thirdTop is never
                // filled. If an id is listed twice, only the first matching position receives it.
                // Since key is a non-null Int, a missing position (getOrNull gives null) never
                // matches.
                when (key) {
                    settings.topBetsGroupIds.getOrNull(0) -> firstTop = highlights
                    settings.topBetsGroupIds.getOrNull(1) -> secondTop = highlights
                    settings.topBetsGroupIds.getOrNull(2) -> thirdTop = highlights
                }
            }
        }
    }
}
