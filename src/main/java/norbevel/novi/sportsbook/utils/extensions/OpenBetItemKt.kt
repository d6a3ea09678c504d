/*
 * Derives display and cash-out data from an open bet: the stake net of any cashed-out amount,
 * definition counts, a multiples check, and a PartialCashoutModel whose enabled-rule map comes
 * from getEnabledRule.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import java.util.Locale
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetSettleStatus

/**
 * Each flag needs a positive limit and an orderStatus ordinal of 2 or less; a null bet or status
 * falls back to 3 and is disabled. For example, an upper limit of 5.0 with ordinal 1 enables
 * AUTOCASHOUT.
 */
private fun OpenBetItem?.getEnabledRule(): Map<PartialType, Boolean> {
    // LinkedHashMap keeps the insertion order AUTOCASHOUT, PARTIALCASHOUT, STOPLOSSCASHOUT.
    val map = LinkedHashMap<PartialType, Boolean>()

    map[PartialType.AUTOCASHOUT] =
        ((this?.autoCashoutUpperLimit ?: 0.0F) > 0.0F) && ((this?.orderStatus?.ordinal
            ?: 3) <= 2)

    map[PartialType.PARTIALCASHOUT] = false


    map[PartialType.STOPLOSSCASHOUT] =
        ((this?.autoCashoutLowerLimit ?: 0.0F) > 0.0F) && ((this?.orderStatus?.ordinal
            ?: 3) <= 2)

    return map
}

/**
 * After a partial cash-out the shown stake is betCost minus cashoutAmount, for example 10.0 - 4.0
 * = 6.0. A missing user or currency gives an empty string.
 */
fun OpenBetItem.getPrice(userModel: GenericUserModel?) =
    if (settleStatus == UserBetSettleStatus.CashedOutPartial)
        userModel?.currency?.format((betCost ?: 0.0) - (cashoutAmount ?: 0.0))
            ?: ""
    else
        userModel?.currency?.format(betCost) ?: ""

fun OpenBetItem.getPrice() =
    (betCost ?: 0.0) - (cashoutAmount ?: 0.0)

/**
 * -1 marks missing definitions, unlike the 0 passed to PartialCashoutModel.
 */
fun OpenBetItem.getDefinitionCount() =
    betDefinitions?.size ?: -1

/**
 * Captions come from the first definition only, and the price text uses two decimals in the US
 * locale.
 */
fun OpenBetItem.getPartialCashoutModel() =
    PartialCashoutModel(
        id,
        currentBetReturns,
        0.1F,
        autoCashoutUpperLimit ?: 0.0F,
        autoCashoutLowerLimit,
        cashoutReturns.toFloat(),
        betAmount?.toFloat(),
        1.0F,
        partialCashoutEnabled,
        autoCashoutEnabled,
        isPartialAvailable,
        getEnabledRule(),
        mode,
        userBetTypeCaption,
        userBetTypeSysname,
        betDefinitions?.get(0)?.betTypeCaption,
        betDefinitions?.get(0)?.predictionCaption,
        String.format(Locale.US, "%.2f", currentLiability?.price),
        betDefinitions?.size ?: 0
    )

fun List<String>?.getPredictions(): String =
    this?.joinToString(", ") ?: ""

fun String.getTypeCaption(isBetBuilder: Boolean?, getStringDelegate: GetStringDelegate) =
    if (isBetBuilder == true)
        getStringDelegate.getString(R.string.bet_builder)
    else
        this

/**
 * More than one definition counts as multiples, except for bets whose sysname is ACCUMULATOR.
 */
fun OpenBetItem.getIsMultiples() =
    getDefinitionCount() > 1 && userBetTypeSysname != "ACCUMULATOR"

/**
 * INVISIBLE keeps the layout space, unlike GONE.
 */
fun Int.getDefinitionCountVisibility() =
    if (this > 1) View.VISIBLE else View.INVISIBLE
