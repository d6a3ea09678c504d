package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Errors the bet radio screen tells apart from server errors.
 */
sealed class BetRadioViewModelException : Throwable() {
    /** The timer that polls what is playing now stopped with an error. */
    class LowPolling : BetRadioViewModelException()
}
