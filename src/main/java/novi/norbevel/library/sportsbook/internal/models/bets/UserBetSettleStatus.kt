/*
 * Settle states that UserBetHistoryItem.getSettleStatus decodes from codes 0 to 5, 100 and 101.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class UserBetSettleStatus { Unsettled, Settled, Cancelled, SettleOverridden, CashedOutPartial, CashedOutFull, AutoCashout, StopLossCashout }
