/*
 * Enumerates settlement outcomes of a historical bet, including several cash-out variants.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

enum class HistoryBetSettleStatus {
    CASHED_OUT_PARTIAL, CASHED_OUT, AUTO_CASH_OUT, STOP_LOSS_CASH_OUT, WON, LOST, RETURN, UNSETTLED, CANCELED
}
