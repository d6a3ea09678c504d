package norbevel.novi.sportsbook.models

import android.text.TextUtils

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

/**
 * Implementation for accumulator type betslip items
 */
class BetSlipAccumulator(betSlipMultipleItemData: BetSlipMultiplesItem, isLocked: Boolean = false, freeBetPrice: Double = 0.0) :
        BetSlipMultiply(betSlipMultipleItemData, isLocked, Type.BETSLIP_ACCUMULATOR) {

    override fun compareContent(other: Any?) = (other is BetSlipAccumulator &&
            boost == other.boost &&
            TextUtils.equals(boostCaption, other.boostCaption) && super.compareContent(other))

    /**
     * With no bonus data, the boost defaults to 1.0, a factor that gives no bonus.
     */
    val boost = betSlipMultipleItemData.bonusFactor ?: 1.0
    var boostCaption = betSlipMultipleItemData.bonusPercent ?: "0%"

    val boostMaxPrice = betSlipMultipleItemData.maxBonus ?: Double.MAX_VALUE

    val isFakeTier = betSlipMultipleItemData.isFakeTier

    init {
        // free bet price override, before bonus, returns and taxDataAcc below use the stake;
        // saveUserPrice re-derives the columns, profit and caption from it
        if (freeBetPrice > 0.0) saveUserPrice(freeBetPrice)
    }

    // calculate the returns based on boost
    val bonus = kotlin.math.min(profit * (boost - 1), boostMaxPrice)
    /**
     * Profit plus bonus, capped at maxBetReturns. With no cap, Double.MAX_VALUE applies.
     */
    val returns = kotlin.math.min(profit + bonus, betSlipMultipleItemData.maxBetReturns ?: Double.MAX_VALUE)

    val taxDataAcc = computeNetWinningsFromPriceAndReturns(price * multiplier, profit, betSlipMultipleItemData.winningsTaxTiers, betSlipMultipleItemData.returnsTaxTiers, betSlipMultipleItemData.taxBonusTiers, (betSlipMultipleItemData.maxBetReturns
            ?: Double.MAX_VALUE))

    /**
     * The free bet price is already the stake here, set before bonus, returns and taxDataAcc.
     */
    init {
        // free bet price override
        if (freeBetPrice > 0.0) {
            price = freeBetPrice
        }
    }
}
