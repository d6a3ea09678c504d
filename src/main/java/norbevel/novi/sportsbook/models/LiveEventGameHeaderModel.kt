/*
 * Holds the header data for a live game event behind IEventHeaderModel. Clone rebuilds it from the
 * constructor fields, and small helpers turn badge ids and set and game counters into display
 * values.
 */
package norbevel.novi.sportsbook.models

import android.view.View

data class LiveEventGameHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,
        var competitorHome: GameCompetitor?,
        var competitorAway: GameCompetitor?,
        override var dropdownEventsCount: Int? = 0,
        var scores: List<GameSingleMatchPreviousSets>? = null,
        var currentSet: String? = "", //Set-name
        var numOfSets: Int? = null,
        override val hasNotificationList: Boolean?,
        var currentGame: Int? = null,
        var sportCategory: EventHeaderType,
        val isInPlay: Boolean,
        val phaseCaption: String?,
        val homeBadge: Int,
        val awayBadge: Int,
        val homeBadgeUrl: String,
        val awayBadgeUrl: String,
        override val regionImageUrl: String
) : IEventHeaderModel {

    override fun clone(): IEventHeaderModel {
        // The new instance gets the same references, so the competitors and score lists are shared
        // with the original.
        return LiveEventGameHeaderModel(
                league, homeAwayNames, tooltipText,
                competitorHome, competitorAway,
                dropdownEventsCount, scores, currentSet, numOfSets,
                hasNotificationList, currentGame, sportCategory, isInPlay,
                phaseCaption, homeBadge, awayBadge, homeBadgeUrl, awayBadgeUrl, regionImageUrl)
    }

    /**
     * Computed on first read only; homeBadge and awayBadge are vals, so the result cannot go
     * stale.
     */
    val badgeVisibility: Int by lazy {
        when {
            // Both badge ids must be nonzero; if either is 0 the badges are hidden but keep their
            // layout space.
            homeBadge != 0 && awayBadge != 0 -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    /**
     * Sets won by both sides plus one: home 2 and away 1 gives "4". If competitorHome or its
     * setsWon is null, the chain yields null and toString returns "null".
     */
    fun getPlayingSet() = competitorHome?.setsWon?.plus(competitorAway?.setsWon ?: 0)?.plus(1).toString()

    /**
     * A null currentGame falls back to "1".
     */
    fun getPlayingGame() = currentGame?.toString() ?: "1"
}
