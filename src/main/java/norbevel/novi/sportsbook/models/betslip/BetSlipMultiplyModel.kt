/*
 * Builds the display model for one multiple-bet entry in the bet slip. At construction it asks the
 * injected BetSlipAccumulatorActions for the price, group name, odds, multiplier, accumulator data
 * and tax data, and derives view values from them. Every interface method it overrides just
 * forwards to that same instance. The derived values are computed once, so a later saveAmount
 * changes price but not columns, visibility or colour.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

data class BetSlipMultiplyModel(
    private val betSlipMultiplesItem: BetSlipMultiplesItem,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions
) : BetSlipAccumulatorActions {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * price below is assigned. It passes the item's current price through updateUserPrice and
     * discards the returned text; the initializer of price then sets price again from getPrice.
     */
    init {
        saveAmount(getPrice(betSlipMultiplesItem))
    }

    val freeBetAmountNum = betSlipMultiplesItem?.freeBetAmount

    val maxBetReturns = betSlipMultiplesItem?.maxBetReturns
    val isTxtPriceEnabled = !isLocked
    var price = getPrice(betSlipMultiplesItem)
    val betSlipPrice = betSlipMultiplesItem.price
    val groupName = getGroupName(betSlipMultiplesItem)
    /**
     * Wraps the item's multiplier in parentheses, for example 3 becomes "(3)".
     */
    val getCount = "(${betSlipMultiplesItem.multiplier})"
    val groupOdd = getGroupOdd(betSlipMultiplesItem)
    /**
     * Expresses price in tenths, rounded to the nearest whole number: a price of 1.5 gives 15.
     */
    val columns = Math.round(price / 0.1).toInt()
    val accumulatorData = getAccumulatorData(betSlipMultiplesItem)
    val typeSySname = betSlipMultiplesItem.userBetTypeSysname ?: ""
    val compositeId = betSlipMultiplesItem.compositeId ?: ""
    val multiplier = getMultiplier(betSlipMultiplesItem)
    val taxData = getTaxData(betSlipMultiplesItem)
    /**
     * Hides the returns text only when price is exactly zero; any other value, negative included,
     * shows it.
     */
    val returnsTextVisibility = if (price == 0.0) View.GONE else View.VISIBLE
    /**
     * A zero or negative price gets the grey colour.
     */
    val priceColor = if (price > 0.0) R.color.colorPriceNormal else R.color.colorGreyOpaque


    /**
     * Stores the value as price and returns the text part of updateUserPrice's pair, dropping its
     * Boolean. The fields derived from price are not recomputed.
     */
    fun saveAmount(value: Double): String {
        price = value
        return updateUserPrice(value, betSlipMultiplesItem).first
    }

    /**
     * Each override passes its arguments unchanged to betSlipAccumulatorActions and returns that
     * result.
     */
    override fun getAccumulatorData(data: BetSlipMultiplesItem): AccumulatorData {
        return betSlipAccumulatorActions.getAccumulatorData(data)
    }

    override fun getBoostCalcText(
        data: AccumulatorData,
        price: Double,
        oddPrice: Double
    ): String {
        return betSlipAccumulatorActions.getBoostCalcText(data, price, oddPrice)
    }

    override fun getGroupName(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupName(
            data
        )
    }

    override fun getGroupOdd(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupOdd(
            data
        )
    }

    override fun getMultiplier(data: BetSlipMultiplesItem): Int {
        return betSlipAccumulatorActions.getMultiplier(
            data
        )
    }

    override fun getPrice(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getPrice(data)
    }

    override fun getProfit(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getProfit(data)
    }

    override fun updateUserPrice(price: Double, betSlipItem: BetSlipMultiplesItem): Pair<String, Boolean> {
        return betSlipAccumulatorActions.updateUserPrice(price, betSlipItem)
    }


    override fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double> {
        return betSlipAccumulatorActions.getTaxData(data)
    }

    /**
     * Prints only the constructor parameters, not the derived fields.
     */
    override fun toString(): String {
        return "BetSlipMultiplyModel(betSlipMultiplesItem=$betSlipMultiplesItem, isLocked=$isLocked, isKeyboardOpen=$isKeyboardOpen, betSlipAccumulatorActions=$betSlipAccumulatorActions)"
    }

    /**
     * Compares derived values and the two flags rather than the wrapped item, so models built from
     * different items are equal when these values match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BetSlipMultiplyModel) {
            if (this.columns == other.columns &&
                this.price == other.price &&
                this.betSlipPrice == other.betSlipPrice &&
                this.accumulatorData == other.accumulatorData &&
                this.isKeyboardOpen == other.isKeyboardOpen &&
                this.isLocked == other.isLocked)
                return true
        }
        return false
    }

    /**
     * The hash comes from the wrapped item alone.
     */
    override fun hashCode(): Int {
        return betSlipMultiplesItem.hashCode()
    }
}
