/*
 * Turns an optional bet builder multiples item into receipt values: stake, multiplier and odds
 * price fall back to defaults when data is null, and profit and tax data are computed once at
 * construction.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

class BetBuilderReceiptAction(data: BetSlipMultiplesItem?) :
        LocalModel(Type.BET_BUILDER_ACCUMULATOR),
        TaxationAction by TaxationActions() {

    override fun compareContent(other: Any?): Boolean {
        return true
    }

    val dataBetBuilderMultiple = data ?: BetSlipMultiplesItem();

    /**
     * Changing price later does not update profit or taxData, which keep the values computed in
     * the constructor.
     */
    var price = data?.amount ?: 0.0
    val multiplier: Int = data?.multiplier ?: 1
    internal val betPrice: Double = data?.price ?: 0.0

    val profit = betPrice * price

    val taxData = computeNetWinningsFromPriceAndReturns(price * multiplier, profit, data?.winningsTaxTiers, data?.returnsTaxTiers, data?.taxBonusTiers, (data?.maxBetReturns
            ?: Double.MAX_VALUE))
}
