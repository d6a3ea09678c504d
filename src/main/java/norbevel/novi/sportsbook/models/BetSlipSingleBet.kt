/*
 * A bet slip row for a single bet, whose stake becomes the free bet amount when that is positive
 * and otherwise the item's amount.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

class BetSlipSingleBet(
        val data: BetSlipItem
        , isLocked: Boolean = false
) : BetSlipRow(
          data = data
        , isLocked = isLocked
        , type = Type.BETSLIP_SINGLE_BET
) {

    val taxData: Triple<Double, Double, Double>

    init {
        // Runs after the parent's init, so it uses the amount-based price and profit from before
        // price is replaced below.
        taxData = computeNetWinningsFromPriceAndReturns(
            price
            , profit
            , data.winningsTaxTiers
            , data.returnsTaxTiers
            , data.taxBonusTiers
            , data.maxBetReturns?:Double.MAX_VALUE
        )

        price = when {
            (data.freeBetAmount ?: 0.0) > 0.0 -> {
                data.freeBetAmount ?: 0.0
            }
            else -> {
                data.amount ?: 0.0
            }
        }
    }

}
