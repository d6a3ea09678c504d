/*
 * Six fixed view states, from LOADING to CLOSED, for a player view.
 */
package norbevel.novi.sportsbook.data_factories

enum class PlayerViewState {
    LOADING, ANSWERED, ANSWERED_CLOSED, DEFAULT, ERROR, CLOSED
}
