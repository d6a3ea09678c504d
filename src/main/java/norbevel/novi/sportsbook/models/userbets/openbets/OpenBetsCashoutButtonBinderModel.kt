package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.utils.extensions.isGreaterThan

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

// A rule only counts while the order status is one of the first three states; a missing status never does.
private fun OpenBetItem.autoCashOutUpperLimitExists() =
    autoCashoutUpperLimit?.toDouble().isGreaterThan(0.0) &&
    (orderStatus?.ordinal ?: 3) <= 2

/**
 * Same gate as the upper limit: a positive lower limit counts only while the order status ordinal
 * is 0 to 2, and a null status falls back to 3 and fails.
 */
private fun OpenBetItem.autoCashOutLoweLimitExists() =
    autoCashoutLowerLimit?.toDouble().isGreaterThan(0.0) &&
   (orderStatus?.ordinal ?: 3) <= 2

/**
 * True when either limit qualifies, so one positive limit with an early order status is enough.
 */
internal fun OpenBetItem.autoCashOutRuleExists() =
    autoCashOutUpperLimitExists() || autoCashOutLoweLimitExists()

/**
 * The cash-out button row of an open bet; everything it shows comes from its conformer.
 */
data class OpenBetsCashoutButtonBinderModel(val cashoutButtonConformer: CashoutButtonConformer)
