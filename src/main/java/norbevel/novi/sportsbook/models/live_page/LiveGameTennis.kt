/*
 * Holds the live flags of a tennis match, compared by value.
 */
package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Live state of a tennis match: the score itself is the match's own game info.
 */
data class LiveGameTennis(
    val gameType: GameType?,
    val gameIsLive: Boolean?,
    val hasStream: Boolean,
    val ballPosition: BallPosition
) {
    /**
     * Plain data class equality over all four fields, so a null other always gives false.
     */
    fun compareContent(other: LiveGameTennis?): Boolean = this == other
}
