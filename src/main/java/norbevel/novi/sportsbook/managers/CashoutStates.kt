/*
 * States a single bet's cash-out control can take, tracked per bet id by CashoutManager.
 */
package norbevel.novi.sportsbook.managers

enum class CashoutStates {
    CONFIRMATION,
    DISABLED,
    LOADING,
    DONE,
    DEFAULT,
    ERROR
}
