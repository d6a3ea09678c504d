/*
 * Holds the header data for a live table tennis event behind the IEventHeaderModel interface,
 * adding competitors, set scores, sport category, in-play state, phase caption and server side.
 * Clones come from the data class copy.
 */
package norbevel.novi.sportsbook.models

/**
 * Omitted arguments take defaults: dropdownEventsCount 0, scores null, homeServes null; homeServes
 * null leaves the serving side unknown.
 */
data class LiveEventTableTennisHeaderModel(override val league: String?,
                                           override val homeAwayNames: Pair<String,String>?,
                                           override val tooltipText: List<String>?,
                                           var competitorHome: GameCompetitor?,
                                           var competitorAway: GameCompetitor?,
                                           override var dropdownEventsCount: Int? = 0,
                                           var scores: ArrayList<GameSingleMatchPreviousSets>? = null,
                                           override val hasNotificationList: Boolean?,
                                           var sportCategory: EventHeaderType,
                                           val isInPlay: Boolean,
                                           val phaseCaption: String?,
                                           val homeServes: Boolean? = null,
                                           override val regionImageUrl: String) : IEventHeaderModel {

    /**
     * copy() is shallow, so the clone shares the scores list and competitor objects with this
     * instance, and changes made through either are visible in both.
     */
    override fun clone(): IEventHeaderModel {
        return this.copy()
    }

}
