package norbevel.novi.sportsbook.models.betslip

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

/*
    Actions interface for the betslip item model - to derive/extract info about the betslip items using their type specific data classes.
*/

interface BetSlipActions {
    /**
     * Each method extracts one piece of display information from a single bet slip item.
     */
    fun getRejection(data: BetSlipItem?): BetSlipActionsConformer.LocalRejectionReason?
    fun getProfit(betSlipItem: BetSlipItem?): Double
    fun getPrice(betSlipItem: BetSlipItem?): Double
    fun getTaxData(data: BetSlipItem?): Triple<Double, Double, Double>
    /**
     * Returns a View visibility constant, not a boolean.
     */
    fun getTaxInfoVisibility(betSlipItem: BetSlipItem?): Int
    /**
     * Two Int values describing the odds change for the item.
     */
    fun getOddChange(betSlipItem: BetSlipItem?): Pair<Int?, Int>
    fun getBetOdds(betSlipItem: BetSlipItem?): String
    /**
     * Returns formatted text plus a flag, as in the accumulator variant.
     */
    fun updateUserPrice(price: Double, betSlipItem: BetSlipItem?): Pair<String, Boolean>
    fun getBetSlipData (betSlipItem: BetSlipItem?): BetSlipData
}
