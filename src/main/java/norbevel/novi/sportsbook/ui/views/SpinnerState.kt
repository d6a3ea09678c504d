/*
 * Three states a spinner can show: neutral, success or error.
 */
package norbevel.novi.sportsbook.ui.views

enum class SpinnerState {
    NEUTRAL,
    SUCCESS,
    ERROR
}
