/*
 * Holds one game's live state as fixed values and lets a list tell whether a row must be redrawn.
 * compareContent checks only the shown fields, while the data-class equals also weighs game type
 * and time template. homeCards, awayCards and gameIsLive are worked out on each read from the
 * constructor values, so they always match them.
 */
package norbevel.novi.sportsbook.models.local

import android.text.TextUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Live state of one game as the live rows show it: score, stream and analytics link, clock,
 * stoppage time, phase, red cards and ball position.
 *
 * @property stream         whether an analytics match id exists, and the analytics url; null
 *                          without one;
 * @property elapsedDate    the game clock in seconds, 0 when the game shows no clock;
 * @property gameInfo       the time template of the game, e.g. "{time}'".
 */
data class LiveGameModel(
    val homeScore: String,
    val awayScore: String,
    val gameType: GameType,
    val hasStream: Boolean,
    val stream: Pair<Boolean?, String>?,
    val elapsedDate: Long = 0L,
    val stoppageTime: String? = null,
    val gameInfo: String? = null,
    val isInPlayPaused: Boolean? = null,
    val isInterrupted: Boolean? = null,
    val isInPlay: Boolean? = null,
    val phaseCaption: String? = null,
    val homeRedCards: Int = 0,
    val awayRedCards: Int = 0,
    val ballPosition: BallPosition = BallPosition.UNDEFINED
) {
    val homeCards: Int get() = homeRedCards
    val awayCards: Int get() = awayRedCards

    /**
     * A paused game is not running, so its clock stands still.
     */
    val gameIsLive: Boolean get() = isInPlayPaused != true

    /**
     * Compares what a row shows: scores, stream, clock, stoppage time, ball position, red cards
     * and the live flags. The game type and time template are not compared.
     */
    fun compareContent(other: LiveGameModel?): Boolean {
        // A missing previous state always counts as changed content.
        if (other == null) return false
        // TextUtils.equals compares by characters. stream is a Pair, so its flag and its url must
        // both match, and a null stream matches only another null. Example: the same scores with
        // elapsedDate 60 against 61 give false, while a change of gameType alone gives true.
        return TextUtils.equals(homeScore, other.homeScore) && TextUtils.equals(awayScore, other.awayScore) &&
                hasStream == other.hasStream && stream == other.stream && elapsedDate == other.elapsedDate &&
                stoppageTime == other.stoppageTime && ballPosition == other.ballPosition &&
                homeRedCards == other.homeRedCards && awayRedCards == other.awayRedCards &&
                isInPlayPaused == other.isInPlayPaused && isInterrupted == other.isInterrupted &&
                isInPlay == other.isInPlay && TextUtils.equals(phaseCaption, other.phaseCaption)
    }
}
