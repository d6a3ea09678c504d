/*
 * Only ENABLED makes the send button clickable; LOADING shows a spinner.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

/**
 * The send button: enabled once the text is long enough, loading while the request is sent.
 */
enum class BetRequestButtonState {
    ENABLED, DISABLED, LOADING
}
