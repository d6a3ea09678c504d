/*
 * Sealed, so a when over all four cases needs no else branch. Loading and Loaded also accept a
 * null result.
 */
package norbevel.novi.sportsbook.base

/**
 * State a BaseViewModel posts to its screen. Loading may carry placeholder rows, Loaded carries
 * the data to show.
 */
sealed class ViewState {
    data class Loading(val result: Any?) : ViewState()
    data class Loaded(val result: Any?) : ViewState()
    data class Error(val error: Throwable) : ViewState()
    data class Message(val message: String) : ViewState()
}
