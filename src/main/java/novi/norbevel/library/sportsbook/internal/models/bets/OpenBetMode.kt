/*
 * States an open bet view can show: plain viewing or one of three cashout stages.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class OpenBetMode {
    View,
    CashoutDelay,
    CashoutReceipt,
    CashoutError
}
