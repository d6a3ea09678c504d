/*
 * Builds a game row from one of two sources and fills each field from the source that has it.
 * Search results give a formatted timestamp, while highlights give the start time and a live
 * model. A missing bet context id becomes -1. compareContent then decides from the teams, times,
 * icon, live flag and live model whether a row must be rebound.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

/**
 * A game row of the search list, built from a search result or from a highlighted pre-live event.
 * The league is what the router checks for horse racing.
 */
class Game : LocalModel {

    val teamHome: String
    val teamAway: String
    val time: String?
    val timestamp: String?
    val league: String?
    val icon: Int
    val isLive: Boolean
    var liveModel: LiveGame? = null

    /**
     * The caption reads "home - away"; a caption without a hyphen fills only the home side.
     */
    constructor(data: SearchResult) : super(data.betContextId ?: -1, Type.GAME) {
        // For example, "Home - Away" gives home "Home" and away "Away". A caption with no
        // separator puts the whole caption in home and leaves away as "". A null caption gives ""
        // for both.
        val teams = data.caption?.split(" - ")
        teamHome = teams?.getOrNull(0)?.trim() ?: ""
        teamAway = teams?.getOrNull(1)?.trim() ?: ""
        time = null
        timestamp = data.dateTime?.toStringFormat(DateFormatType.longDateAndShortTimeSlash)
        league = data.sportSysname
        icon = SharedSportBookRepository.getFilterIcon(data.sportSysname)
        // A null live flag counts as not live.
        isLive = data.isLive ?: false
    }

    /**
     * A simple caption replaces the home name, as on the pre-live match rows.
     */
    constructor(data: HighlightsBetViewItemModel, league: String?, sportTag: String?) :
            super(data.eventBetContextId ?: -1, Type.GAME) {
        var home = ""
        var away = ""
        data.additionalCaptions_2?.let { captions ->
            captions.twoCompetitors?.let {
                home = it.competitor1 ?: ""
                away = it.competitor2 ?: ""
            }
            // The simple caption is applied after the two competitors. When both exist, it
            // replaces the home name and leaves away as already set.
            captions.simpleCaption?.let { home = it.caption ?: "" }
        }
        teamHome = home
        teamAway = away
        time = data.startTime
        timestamp = null
        this.league = league
        icon = SharedSportBookRepository.getFilterIcon(sportTag)
        isLive = data.isLive ?: false
        liveModel = LiveGame(data)
    }

    override fun compareContent(other: Any?): Boolean =
        other is Game && TextUtils.equals(teamHome, other.teamHome) &&
                TextUtils.equals(teamAway, other.teamAway) && TextUtils.equals(time, other.time) &&
                TextUtils.equals(timestamp, other.timestamp) && icon == other.icon &&
                isLive == other.isLive && liveModel == other.liveModel
}
