/*
 * Playback states that the radio service publishes; the delegate starts at IDLE.
 */
package norbevel.novi.sportsbook.utils.betradio

enum class PlayerState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
