/*
 * Derives the figures for a multiples bet-slip row from a BetSlipMultiplesItem, falling back to
 * neutral values when fields are null: an empty caption, zero stake and odds, multiplier 1, no
 * boost and no cap. Stake times odds gives the profit that getTaxData, getAccumulatorData and
 * updateUserPrice build on. Tax netting is handed to a TaxationActions instance by delegation. The
 * AccumulatorData that getAccumulatorData builds is what getBoostCalcText later reads.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.TierFactor
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem
import kotlin.math.min

class BetSlipAccumulatorConformer : BetSlipAccumulatorActions, TaxationAction by TaxationActions() {

    // MARK: - data

    override fun getGroupName(data: BetSlipMultiplesItem): String {
        return data.caption ?: ""
    }

    override fun getGroupOdd(data: BetSlipMultiplesItem): String {
        // Falls back to the numeric odds as text, which reads "null" when both fields are null.
        return data.priceText ?: data.price.toString()
    }

    override fun getPrice(data: BetSlipMultiplesItem): Double {
        return data.amount ?: 0.0
    }

    override fun getProfit(data: BetSlipMultiplesItem): Double {
        val price = getPrice(data)
        return price * (data.price ?: 0.0)
    }

    override fun getMultiplier(data: BetSlipMultiplesItem): Int {
        return data.multiplier ?: 1
    }

    override fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double> {
        // The taxed stake is scaled by the multiplier, while the profit passed in is stake times
        // odds without it.
        return computeNetWinningsFromPriceAndReturns(
            getPrice(data) * getMultiplier(data),
            getProfit(data),
            data.winningsTaxTiers,
            data.returnsTaxTiers,
            data.taxBonusTiers,
            data.maxBetReturns ?: Double.MAX_VALUE,
        )
    }

    // MARK: - actions

    override fun updateUserPrice(price: Double, betSlipItem: BetSlipMultiplesItem): Pair<String, Boolean> {
        // Works from the typed stake rather than the stored amount: a stake of 10 at odds 2.5
        // gives a betSum of 25, or 15 with a free bet.
        val betSum = (betSlipItem.price ?: 0.0) * price
        // With a free bet the stake is not part of the payout
        val maxPayOutAmount = betSum - if ((betSlipItem.freeBetAmount ?: 0.0) > 0.0) price else 0.0
        // At or above 1,000,000 the stored item's profit, amount times odds, is used instead of
        // the figure for the typed stake.
        val currentProfit =
            if (maxPayOutAmount < 1000000.0) maxPayOutAmount else getProfit(betSlipItem)
        val (winnings, returns) = computeNetWinningsFromPriceAndReturns(
            price,
            currentProfit,
            betSlipItem.winningsTaxTiers,
            betSlipItem.returnsTaxTiers,
            betSlipItem.taxBonusTiers,
            betSlipItem.maxBetReturns ?: Double.MAX_VALUE,
        )
        // A bonus factor of 1.0 or null gives no boost, as in getAccumulatorData.
        val boostPrice = currentProfit * ((betSlipItem.bonusFactor ?: 1.0) - 1)
        val boost = min(boostPrice, betSlipItem.maxBonus ?: Double.MAX_VALUE)
        // The shown returns, boost included, never exceed maxBetReturns; a null limit leaves them
        // uncapped.
        val returnsText = min(
                winnings + returns + boost,
                betSlipItem.maxBetReturns ?: Double.MAX_VALUE
            ).currencyFormatted()
        // The flag is true only when the tax computation reports positive returns.
        val isReturnsInfoVisible = returns > 0
        return Pair(returnsText,  isReturnsInfoVisible)

    }

    override fun getAccumulatorData(data: BetSlipMultiplesItem): AccumulatorData {
        val boostFactor = data.bonusFactor ?: 1.0
        val boostPercent = data.bonusPercent ?: "0%"
        val maxBonus = data.maxBonus ?: Double.MAX_VALUE
        val isFakeTier = data.isFakeTier
        val profit = getProfit(data)
        // A stake of 10 at odds 3.0 with factor 1.1 gives a profit of 30 and a boost of 30 × 0.1 =
        // 3, capped by maxBonus, so returns shows 33 before the maxBetReturns cap.
        val boost = min(profit * (boostFactor - 1), maxBonus)
        val price = getPrice(data)
        val winnings = price * (data.price ?: 0.0)
        // As in updateUserPrice, a null maxBetReturns leaves the formatted winnings
        // uncapped.
        val winningsLimited = min(winnings + boost, data.maxBetReturns ?: Double.MAX_VALUE)
        val currencyFormatted = winningsLimited.currencyFormatted()
        // The boost field carries the factor and bonus carries the amount; getBoostCalcText relies
        // on boost being the factor.
        return AccumulatorData(
            boost = boostFactor,
            boostCaption = boostPercent,
            boostMaxPrice = maxBonus,
            isFakeTier = isFakeTier,
            bonus = boost,
            returns = currencyFormatted
        )
    }

    override fun getBoostCalcText(data: AccumulatorData, price: Double, oddPrice: Double): String {
        return if (data.boost == 1.0) {
            ""
        }
        else {
            // A price of 10 at odds 2.0 with factor 1.2 gives about 10 × 2 × 0.2 = 4, limited to
            // boostMaxPrice.
            val calculatedBoost = price * oddPrice * (((data.boost - 1) * 100).toDouble() / 100.0)
            (if (calculatedBoost > data.boostMaxPrice) data.boostMaxPrice else calculatedBoost).currencyFormatted()
        }
    }
}
