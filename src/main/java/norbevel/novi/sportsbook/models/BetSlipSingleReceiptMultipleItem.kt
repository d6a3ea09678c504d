/*
 * Turns one BetSlipMultiplesItem into a receipt row. Missing stake, price, bonus factor and caps
 * fall back to zero or unlimited. totalReturns and taxDataAcc both call
 * computeNetWinningsFromPriceAndReturns, which comes from the TaxationActions delegate.
 * totalReturns runs lazily on first read with the raw stake, while taxDataAcc runs during
 * construction with the stake scaled by the multiplier. Properties initialise in declaration
 * order, so betPrice and price must stay above bonus and taxDataAcc.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

/**
 * The row id is the item's multiplier, or -1 when it has none.
 */
class BetSlipSingleReceiptMultipleItem(data: BetSlipMultiplesItem,
                                       accumulatorSelectionsCount: Int) :
        LocalModel(data.multiplier
                ?: -1, Type.BETSLIP_RECEIPT_ITEM),
        BetSlipBaseReceiptItem<BetSlipMultiplesItem>, TaxationAction by TaxationActions() {
    override val item = data

    override val totalReturns by lazy {
        val betAmount = data.amount ?: 0.0
        val potentialWinnings = (data.price ?: 0.0) * (data.amount ?: 0.0)
        val taxTiersWinnings = data.winningsTaxTiers
        val taxTiersReturns = data.returnsTaxTiers
        val taxTiersBonus = data.taxBonusTiers
        val maxReturns = data.maxBetReturns ?: Double.MAX_VALUE
        val netWinningsTriple = computeNetWinningsFromPriceAndReturns(
                betAmount,
                potentialWinnings,
                taxTiersWinnings,
                taxTiersReturns,
                taxTiersBonus,
                maxReturns
        )
        // Only the first and third parts of the triple are added; the second is dropped.
        netWinningsTriple.first + netWinningsTriple.third
    }

    val betPrice: Double = data.price ?: 0.0
    var price: Double = data.amount ?: 0.0

    val boost: Double = data.bonusFactor ?: 0.0
    /**
     * For stake 10, price 3 and boost 1.2 the bonus is 30 × 0.2 = 6, capped at maxBonus when one
     * is set.
     */
    val bonus = ((price * betPrice) * (boost - 1)).coerceAtMost(data.maxBonus
            ?: Double.MAX_VALUE)

    val taxDataAcc: Triple<Double, Double, Double> = run {
        // A missing multiplier counts as 1, leaving the stake unscaled.
        val betAmount = price * (item.multiplier ?: 1)
        val potentialWinnings = betPrice * (price)
        val taxTiersWinnings = data.winningsTaxTiers
        val taxTiersReturns = data.returnsTaxTiers
        val taxTiersBonus = data.taxBonusTiers
        val maxReturns = data.maxBetReturns ?: Double.MAX_VALUE
        computeNetWinningsFromPriceAndReturns(
                betAmount,
                potentialWinnings,
                taxTiersWinnings,
                taxTiersReturns,
                taxTiersBonus,
                maxReturns
        )
    }

    // A multiplier of 1 means an accumulator, whose count comes from the caller
    val choicesCount = if (item.multiplier == 1) accumulatorSelectionsCount else ((item.multiplier
            ?: -1)).toInt()


    override fun compareContent(other: Any?): Boolean {
        return other is BetSlipSingleReceiptItem
    }
}
