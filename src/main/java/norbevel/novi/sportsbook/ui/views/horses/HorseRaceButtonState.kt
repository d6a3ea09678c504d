/*
 * Three states a horse race position button can take.
 */
package norbevel.novi.sportsbook.ui.views.horses

enum class HorseRaceButtonState {
    STATE_ENABLE,
    STATE_DISABLE,
    STATE_SELECTED
}
