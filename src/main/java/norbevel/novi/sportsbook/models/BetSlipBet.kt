/*
 * Single betslip bet row that adds tax data from its inherited stake and profit.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

/**
 * Implementation for regular betslip type
 */
class BetSlipBet(val data: BetSlipItem, isLocked: Boolean = false):
        BetSlipRow(data, isLocked, Type.BETSLIP_BET) {

    /**
     * Stake is price with no multiplier; a missing return cap becomes Double.MAX_VALUE.
     */
    val taxData = computeNetWinningsFromPriceAndReturns(price, profit, data.winningsTaxTiers, data.returnsTaxTiers, data.taxBonusTiers, (betSlipItemData.maxBetReturns
            ?: Double.MAX_VALUE))
}
