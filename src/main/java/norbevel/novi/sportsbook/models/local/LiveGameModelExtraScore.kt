/*
 * Gives the same read names as LiveGameModel (gameInfo, elapsedDate, stoppageTime, isInterrupted,
 * gameIsLive) as getters over its own differently named fields, so code reading a live row can use
 * either type by those names. It holds no scores, and its stream pair is never null.
 */
package norbevel.novi.sportsbook.models.local

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Live state of a game scored with a second tally; the scores themselves are kept apart in a
 * [norbevel.novi.sportsbook.models.live_page.DoubleGameScore].
 *
 * @property streamLink     whether an analytics match id exists, and the analytics url;
 * @property gameTimer      the game clock in seconds, 0 when the game shows no clock;
 * @property gameInfoTag    the time template of the game.
 */
data class LiveGameModelExtraScore(
    val gameType: GameType?,
    val hasStream: Boolean,
    val streamLink: Pair<Boolean, String>,
    val gameTimer: Long,
    val gameTimerExtraInfo: String?,
    val isInPlayPaused: Boolean?,
    val isInterupted: Boolean?,
    val isInPlay: Boolean?,
    val phaseCaption: String?,
    val ballPosition: BallPosition,
    val gameInfoTag: String?
) {
    /**
     * Each getter reads its field again on every call and stores nothing.
     */
    val gameInfo: String? get() = gameInfoTag
    val elapsedDate: Long get() = gameTimer
    val stoppageTime: String? get() = gameTimerExtraInfo
    /**
     * Gives isInterupted the name LiveGameModel uses.
     */
    val isInterrupted: Boolean? get() = isInterupted

    /**
     * A paused game is not running, so its clock stands still.
     */
    val gameIsLive: Boolean get() = isInPlayPaused != true
}
