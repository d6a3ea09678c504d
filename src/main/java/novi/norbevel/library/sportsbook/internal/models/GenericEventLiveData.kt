/*
 * Base holder for live match data: raw feed fields, followed by translated fields that screens
 * read. Subclasses override tranformToEventLiveData to fill the translated fields from their own
 * data, so callers must invoke it before reading them.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.events.LiveTimelineItem

open class GenericEventLiveData {
    var openBetsResultList: List<Pair<String, String>>? = null
    open val liveStreamingCountries: String = ""
    open var sportradarMatchId: Long? = 0
    open var elapsed: String? = ""
    open val duration: String = ""
    open val phaseCaption: String? = ""
    open val isLive: Boolean? = false
    open val isInPlay: Boolean? = false
    open val isInPlayPaused: Boolean? = false
    val isInterrupted: Boolean? = false
    val timeline: List<LiveTimelineItem> = listOf()
    var teamHomeScore: MutableList<String> = mutableListOf()
    var teamAwayScore: MutableList<String> = mutableListOf()
    var homeRedCards: Int? = 0
    var awayRedCards: Int? = 0
    var stoppageTime: String? = ""

    // translated fields
    var gameTimer: String? = ""
    var gameInfo: String? = ""
    /**
     * isInterrupted is declared above, so it is already false when these four flags are
     * initialized.
     */
    var hasStream: Boolean? = isInterrupted
    var hasAnalytics: Boolean? = isInterrupted
    var ballPosition: BallPosition = BallPosition.UNDEFINED
    var gameType: GameType = GameType.UNDEFINED

    var gameIsPaused: Boolean? = isInterrupted
    var gameIsLive: Boolean? = isInterrupted

    /**
     * Does nothing here, so a plain instance keeps every translated default.
     */
    open fun tranformToEventLiveData() {}
}
