/*
 * Lists four button states as plain constants without properties or behaviour.
 */
package norbevel.novi.sportsbook.data_factories

enum class NoviLeagueButtonState {
    predictions,
    changeSelection,
    disabled,
    invisible;
}
