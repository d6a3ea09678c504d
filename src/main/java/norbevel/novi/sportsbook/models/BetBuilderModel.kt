/*
 * Wraps one bet builder mode state, and mode is simply another name for it.
 */
package norbevel.novi.sportsbook.models

/**
 * Bet builder switch of an event's filter tabs, present only when the event supports it.
 */
data class BetBuilderModel(val betBuilderModeState: BetBuilderModeState) {
    val mode: BetBuilderModeState get() = betBuilderModeState
}
