/*
 * Extension helpers that derive display facts from bet models and map a library settle status onto
 * HistoryBetSettleStatus. Callers compute the won and void flags with the helpers here and pass
 * them into getBetStatus, which delegates settled bets to getSettledBetsStatus.
 */
package norbevel.novi.sportsbook.utils.extensions

import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * Counts as won when betReturns is non-null and not exactly zero.
 */
fun UserBetHistoryItem.getIsWon(): Boolean =
    this.betReturns?.let { it != 0.0 } ?: false

fun OpenBetItem.getIsWon(): Boolean =
    this.betAmount?.let { it.isGreaterThan(0.0) } ?: false

/**
 * True when no detail has a non-Void result, so null and empty lists both give true.
 */
fun List<UserBetHistoryItemDetail>?.allClosedBetsAreVoid(): Boolean =
    this?.find { it.results != BetResult.Void } == null

fun List<OpenBetItemDetail>?.allOpenBetsAreVoid(): Boolean =
    this?.find { it.result != BetResult.Void } == null

fun Any.prependAtSign() = "@$this"

/**
 * A bet-builder bet with a void leg is CANCELED whatever its status; otherwise a null or unlisted
 * status falls to RETURN.
 */
fun UserBetSettleStatus?.getBetStatus(
    isBetBuilder: Boolean,
    isOneBetVoid: Boolean,
    allBetsAreVoid: Boolean,
    isWon: Boolean
): HistoryBetSettleStatus {
    return if (isBetBuilder && isOneBetVoid) {
        HistoryBetSettleStatus.CANCELED
    } else {
        when (this) {
            UserBetSettleStatus.Settled, UserBetSettleStatus.SettleOverridden -> {
                getSettledBetsStatus(
                    allBetsAreVoid = allBetsAreVoid,
                    isWon = isWon
                )
            }
            UserBetSettleStatus.CashedOutPartial -> HistoryBetSettleStatus.CASHED_OUT_PARTIAL
            UserBetSettleStatus.CashedOutFull -> HistoryBetSettleStatus.CASHED_OUT
            UserBetSettleStatus.Cancelled -> HistoryBetSettleStatus.RETURN
            UserBetSettleStatus.AutoCashout -> HistoryBetSettleStatus.AUTO_CASH_OUT
            UserBetSettleStatus.StopLossCashout -> HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
            UserBetSettleStatus.Unsettled -> HistoryBetSettleStatus.UNSETTLED
            else -> HistoryBetSettleStatus.RETURN
        }
    }
}

/**
 * Void takes precedence, so an all-void settled bet shows RETURN even when isWon is true.
 */
private fun getSettledBetsStatus(
    allBetsAreVoid: Boolean,
    isWon: Boolean
) = when {
    allBetsAreVoid -> HistoryBetSettleStatus.RETURN
    isWon -> HistoryBetSettleStatus.WON
    else -> HistoryBetSettleStatus.LOST
}
