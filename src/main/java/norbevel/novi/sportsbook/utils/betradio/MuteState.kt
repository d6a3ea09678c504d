/*
 * The two volume states that the radio service publishes to its observers.
 */
package norbevel.novi.sportsbook.utils.betradio

enum class MuteState {
    MUTED,
    UNMUTED
}
