/*
 * Screens drive the bet radio service only through this interface. State changes arrive on a
 * PublishSubject, which replays nothing to a new subscriber, so getObservedBetRadioState gives the
 * current state to anyone who subscribed late or never.
 */
package norbevel.novi.sportsbook.utils.betradio

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

/**
 * What a screen asks of the bet radio service, without binding to it itself.
 */
interface BetRadioServiceDelegate {
    fun playOrPause(streamUrl: String)
    fun muteOrUnMute()
    fun bind()

    /**
     * Emits each new player/mute state.
     */
    fun getBetRadioState(): PublishSubject<BetRadioState>

    /**
     * The last state seen, for callers that don't subscribe.
     */
    fun getObservedBetRadioState(): BetRadioState
    fun updateNotification(playingNowInfo: PlayingNowInfo)
    fun stopPlayerAndClearNotification()
}
