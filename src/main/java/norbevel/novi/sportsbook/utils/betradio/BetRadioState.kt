package norbevel.novi.sportsbook.utils.betradio

/**
 * Player and mute state of the bet radio together; starts idle and unmuted.
 */
data class BetRadioState(
    val playerState: PlayerState = PlayerState.IDLE,
    val muteState: MuteState = MuteState.UNMUTED
)
