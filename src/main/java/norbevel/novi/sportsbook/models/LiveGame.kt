/*
 * Builds the state shown for one sports event (scores, stream and analytics flags, red cards, ball
 * position and a running game clock) from several event models. Only the GenericEventLiveData
 * constructor fills scores, cards, ball position, game type and timer. The other constructors
 * leave scores empty and gameType UNDEFINED, and set only the stream flag and the analytics link.
 * After construction, callers advance the clock with updateElapsedTime on each tick or
 * updateIdleElapsedTime after an idle gap, then read it through getElapsedAsString. equals
 * compares the displayed fields, so two instances can be checked for a visible change.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

import norbevel.novi.sportsbook.utils.extensions.getDifferenceInSeconds
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getUpdatedElapsedTime

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledEventModel
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsBetViewItemModel

class LiveGame {

    /**
     * Starts empty; only the live-data constructor with needTimer overwrites it, and that value
     * may be null.
     */
    var stoppageTime: String? = ""

    var ballPosition = BallPosition.UNDEFINED
    var gameIsLive = true
    val awayScore: String
    val homeScore: String
    var hasStream: Boolean
    var hasAnalytics = false
    var analyticsUrl: String? = null
    var homeCards = 0
    var awayCards = 0
    var time = ""

    /**
     * Game clock value, parsed from the server timer string and then advanced by the update
     * methods; stays 0 when no timer was requested.
     */
    var elapsedDate: Long = 0
    val gameType: GameType
    var iFrameUrl: ServerWebViewsModel? = null

    /**
     * Any non-null match id turns analytics on, and the placeholder is replaced with the id, so id
     * 123 gives a link ending in /match/123.
     */
    constructor(data: LocalDailyCouponItem, sportRadar : String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}") {
        this.gameType = GameType.UNDEFINED
        this.awayScore = ""
        this.homeScore = ""
        this.gameIsLive = true
        // Both a null and an empty country list mean no stream.
        this.hasStream = !data.liveStreamingCountries.isNullOrEmpty()

        data.sportradarMatchId?.let {
            hasAnalytics = true
            analyticsUrl = sportRadar.replace("{sportradarMatchId}", data.sportradarMatchId.toString())
        }
    }

    constructor(
        data: GenericEventLiveData,
        needTimer: Boolean,
        iFrameUrl : ServerWebViewsModel? = null,
        sportRadar : String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}"
    ) {
        // Only the first entry of each score list is shown; an empty list gives an empty score.
        homeScore = data.teamHomeScore.firstOrNull() ?: ""
        awayScore = data.teamAwayScore.firstOrNull() ?: ""
        hasStream = data.hasStream ?: false
        homeCards = data.homeRedCards ?: 0
        awayCards = data.awayRedCards ?: 0
        // The server flag is read first, but a present match id below forces it to true even when
        // the flag is false.
        hasAnalytics = data.hasAnalytics ?: false

        data.sportradarMatchId?.let {
            hasAnalytics = true
            analyticsUrl = sportRadar.replace("{sportradarMatchId}", it.toString())
        }

        ballPosition = data.ballPosition

        gameType = data.gameType
        // Without needTimer the clock stays 0 and stoppageTime stays empty; a null timer is parsed
        // from an empty string.
        if (needTimer) {
            elapsedDate = SportBookUtils.getTimeAsLong(data.gameTimer ?: "")

            stoppageTime = data.stoppageTime
        }
        this.iFrameUrl = iFrameUrl
        // A null paused flag counts as live, while a null live flag counts as over.
        gameIsLive = !(data.gameIsPaused ?: false)

        gameIsOver = !(data.gameIsLive?: false)

    }

    /**
     * Although it is declared after the live-data constructor, this initializer runs before every
     * constructor body, so the assignment made there is kept.
     */
    var gameIsOver = false

    constructor(data: EventMarketViewModel, sportRadar : String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}") {
        this.gameType = GameType.UNDEFINED
        this.awayScore = ""
        this.homeScore = ""
        this.hasStream = !data.liveStreamingCountries.isNullOrEmpty()
        // Unlike the other model constructors, which keep the default true, this one marks the
        // game as not live.
        this.gameIsLive = false

        data.sportradarMatchId?.let { smId ->
            if (smId > 0) {
                hasAnalytics = true
                analyticsUrl = sportRadar.replace("{sportradarMatchId}", smId.toString())
            }
        }
    }

    constructor(data: HighlightsBetViewItemModel, sportRadar : String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}") {
        this.gameType = GameType.UNDEFINED
        this.awayScore = ""
        this.homeScore = ""
        // Here any non-null country list counts as a stream, even an empty one.
        this.hasStream = data.liveStreamingCountries != null

        data.sportradarMatchId?.let {
            hasAnalytics = true
            analyticsUrl = sportRadar.replace("{sportradarMatchId}", data.sportradarMatchId.toString())
        }
    }

    constructor(data: LiveEventsScheduledEventModel, sportRadar : String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}") {
        this.gameType = GameType.UNDEFINED
        this.awayScore = ""
        this.homeScore = ""
        this.hasStream = !data.liveStreamingCountries.isNullOrEmpty()

        data.sportradarMatchId?.let {
            hasAnalytics = true
            analyticsUrl = sportRadar.replace("{sportradarMatchId}", data.sportradarMatchId.toString())
        }
    }

    constructor(data: UpcomingEventsBetViewItemModel, sportRadar: String = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}") {
        this.gameType = GameType.UNDEFINED
        this.awayScore = ""
        this.homeScore = ""
        this.hasStream = !data.liveStreamingCountries.isNullOrEmpty()

        data.sportradarMatchId?.let {
            hasAnalytics = true
            analyticsUrl = sportRadar.replace("{sportradarMatchId}", data.sportradarMatchId.toString())
        }
    }

    fun updateElapsedTime() {
        // The step depends on gameType, which is UNDEFINED for every constructor except the
        // live-data one.
        elapsedDate = gameType.getUpdatedElapsedTime(elapsedDate)
    }

    fun updateIdleElapsedTime(latestTime: Long) {
        // Adds the seconds passed since latestTime; a null difference adds nothing.
        elapsedDate += latestTime.getDifferenceInSeconds() ?: 0
    }

    fun getElapsedAsString(): String {
        return elapsedDate.getElapsedAsString()
    }

    override fun equals(other: Any?): Boolean {
        if (other is LiveGame) {
            // gameType, gameIsLive, gameIsOver and time are not compared; TextUtils.equals treats
            // two null strings as equal.
            return TextUtils.equals(homeScore, other.homeScore) && TextUtils.equals(
                awayScore,
                other.awayScore
            ) &&
                    hasStream == other.hasStream && hasAnalytics == other.hasAnalytics
                    && elapsedDate == other.elapsedDate && stoppageTime == other.stoppageTime &&
                    TextUtils.equals(analyticsUrl, other.analyticsUrl) && ballPosition == other.ballPosition
                    && iFrameUrl == other.iFrameUrl && homeCards == other.homeCards && awayCards == other.awayCards
        } else {
            return false
        }
    }

}
