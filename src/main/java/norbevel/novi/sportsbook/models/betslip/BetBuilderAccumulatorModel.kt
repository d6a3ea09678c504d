/*
 * Turns one BetSlipMultiplesItem into the values an accumulator row shows, computing them once at
 * construction through the supplied BetSlipAccumulatorActions. The model also implements that
 * interface, so its property initializers go through the forwarding overrides to the delegate.
 * price is the only mutable field: saveAmount replaces it and passes the new value on to
 * updateUserPrice.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

data class BetBuilderAccumulatorModel(
    val data: BetSlipMultiplesItem,
    val isLocked: Boolean = false,
    val betContextCaption: String? = null,
    val isKeyboardOpen: Boolean,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val isFreeBetSelected: Boolean = false,
    val betSportIcon: Int? = null,
    @JvmField val selectionSize: Int? = null
) : BetSlipAccumulatorActions {

    /**
     * Kotlin runs this block before the property initializers below it, so it can use only
     * constructor properties. The price it saves is then overwritten by the price initializer,
     * which makes a fresh getPrice(data) call.
     */
    init {
        saveAmount(getPrice(data))
    }

    val maxBetReturns = data.maxBetReturns
    var price: Double = getPrice(data)
    val accumulatorData = getAccumulatorData(data)
    val groupOdd = getGroupOdd(data)
    val typeSySname = data.userBetTypeSysname
    val compositeId = data.compositeId ?: ""
    val multiplier = getMultiplier(data)

    // Number of 0.1 steps contained in the price
    val columns = Math.round(price / 0.1).toInt()
    val profit = getProfit(data)
    val taxData = getTaxData(data)

    /**
     * Hidden unless a free bet is selected. The background and both free-bet amounts below depend
     * on this visibility.
     */
    val freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE
    val freeBetLayoutBg = if (freeBetLayoutVisibility == View.VISIBLE) R.drawable.shape_active_free_bet
    else R.drawable.shape_inactive_free_bet

    /**
     * Null when no free bet is selected or when the item has no free-bet amount. This field holds
     * formatted text, while the Num field keeps the raw number.
     */
    val freeBetAmount = if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount?.currencyFormatted() else null
    val freeBetAmountNum = if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount else null

    /**
     * Stores value as price, then hands it to the delegate. Only the String half of the returned
     * pair is returned; the Boolean is dropped.
     */
    fun saveAmount(value: Double): String {
        price = value
        val (valueTrimmed, _) = updateUserPrice(value, data)
        return valueTrimmed
    }

    /**
     * Editing is blocked while locked or whenever a free-bet amount is shown. For example, a
     * selected free bet with amount 5.0 gives false.
     */
    val isPriceEditEnabled = !isLocked && freeBetAmount == null

    /**
     * Equality compares only the displayed state, not data, caption, icon or selectionSize.
     * Because price is mutable, the result can change after saveAmount.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BetBuilderAccumulatorModel)
            columns == other.columns && groupOdd == other.groupOdd &&
                    price == other.price && accumulatorData == other.accumulatorData &&
                    isKeyboardOpen == other.isKeyboardOpen && isFreeBetSelected == other.isFreeBetSelected
                    && isLocked == other.isLocked
        else false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * This override and each one below forward their arguments unchanged to
     * betSlipAccumulatorActions.
     */
    override fun getAccumulatorData(data: BetSlipMultiplesItem): AccumulatorData {
        return betSlipAccumulatorActions.getAccumulatorData(data)
    }

    override fun getBoostCalcText(data: AccumulatorData, price: Double, oddPrice: Double): String {
        return betSlipAccumulatorActions.getBoostCalcText(data, price, oddPrice)
    }

    override fun getGroupName(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupName(data)
    }

    override fun getGroupOdd(data: BetSlipMultiplesItem): String {
        return betSlipAccumulatorActions.getGroupOdd(data)
    }

    override fun getMultiplier(data: BetSlipMultiplesItem): Int {
        return betSlipAccumulatorActions.getMultiplier(data)
    }

    override fun getPrice(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getPrice(data)
    }

    override fun getProfit(data: BetSlipMultiplesItem): Double {
        return betSlipAccumulatorActions.getProfit(data)
    }

    override fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double> {
        return betSlipAccumulatorActions.getTaxData(data)
    }

    override fun updateUserPrice(
        price: Double,
        betSlipItem: BetSlipMultiplesItem
    ): Pair<String, Boolean> {
        return betSlipAccumulatorActions.updateUserPrice(price, betSlipItem)
    }
}
