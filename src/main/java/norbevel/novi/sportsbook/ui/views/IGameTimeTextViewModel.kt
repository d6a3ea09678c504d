/*
 * Defines the game timing values that a game-time text view reads, plus default methods to advance
 * and format elapsedDate. updateElapsedTime writes elapsedDate only when gameType is non-null;
 * otherwise the value stays as it was.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import norbevel.novi.sportsbook.utils.extensions.getUpdatedElapsedTime

import novi.norbevel.library.sportsbook.internal.models.GameType

interface IGameTimeTextViewModel {
    val isLive: Boolean?
    val phaseCaption: String?
    val isInPlay: Boolean?
    val gameType: GameType?
    val time: String?
    val isInPlayPaused: Boolean?
    val stoppageTime: String?
    var elapsedDate: Long
    val isInterrupted: Boolean?
    val stoppageMatchColor: Int?

    fun updateElapsedTime() {
        gameType?.let { elapsedDate = it.getUpdatedElapsedTime(elapsedDate) }
    }
    fun getElapsedAsString(): String = elapsedDate.getElapsedAsString()
}
