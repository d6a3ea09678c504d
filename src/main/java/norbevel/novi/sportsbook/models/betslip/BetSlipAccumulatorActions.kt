/*
 * Declares the calculations an accumulator bet-slip row needs from a BetSlipMultiplesItem: its
 * caption and odds text, stake, profit, multiplier, tax breakdown, boost data and the returns text
 * for a stake the user types.
 */
package norbevel.novi.sportsbook.models.betslip

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

interface BetSlipAccumulatorActions {
    fun getAccumulatorData(data: BetSlipMultiplesItem) : AccumulatorData
    fun getBoostCalcText(data : AccumulatorData, price: Double, oddPrice: Double) : String
    fun updateUserPrice(price: Double, betSlipItem: BetSlipMultiplesItem): Pair<String, Boolean>
    fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double>
    fun getMultiplier(data: BetSlipMultiplesItem): Int
    fun getProfit(data: BetSlipMultiplesItem): Double
    fun getPrice(data: BetSlipMultiplesItem): Double
    fun getGroupOdd(data: BetSlipMultiplesItem): String
    fun getGroupName(data: BetSlipMultiplesItem): String
}
