/*
 * Wraps one BetSlipMultiplesItem as the view state for an accumulator row and computes each
 * display value once, at construction, through the delegated BetSlipAccumulatorActions. Only price
 * and taxIconReturnsVisibility are mutable, and saveAmount changes both. Other derived values,
 * such as columns, boostCalc and priceColor, keep the stake they were built with. equals compares
 * selected display fields, while hashCode uses only the wrapped item.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

data class BetSlipAccumulatorModel(
    private val data: BetSlipMultiplesItem,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    private val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val isFreeBetSelected: Boolean = false
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {

    /**
     * Runs before the property initializers below, so the price and taxIconReturnsVisibility set
     * here are then set again, to the same values, by their own initializers.
     */
    init {
        saveAmount(getPrice(data))
    }

    /**
     * Stores the typed stake and refreshes the tax icon, then returns the formatted returns for
     * that stake from updateUserPrice.
     */
    fun saveAmount(value: Double): String {
        price = value
        val (newValue, boost) = updateUserPrice(value, data)
        taxIconReturnsVisibility = if (boost) View.VISIBLE else View.GONE
        return newValue
    }

    val maxBetReturns = data.maxBetReturns

    val betSlipPrice: Double? = data.price

    var price = getPrice(data)

    val groupName: String = getGroupName(data)

    val groupOdd: String = getGroupOdd(data)

    /**
     * The stake in tenths, rounded half up: 5.0 gives 50.
     */
    val columns = Math.round(price / 0.1).toInt()

    val accumulatorData = getAccumulatorData(data)

    val typeSySname =  data.userBetTypeSysname ?: ""

    val compositeId = data.compositeId ?: ""

    val profit = getProfit(data)

    val taxData = getTaxData(data)

    val multiplier = getMultiplier(data)

    /**
     * Hidden but still taking space when the amount is exactly 0.0 or a rejection exists; a null
     * amount leaves it visible.
     */
    val returnsLayoutVisibility = if(data.amount == 0.0 || data.rejectionMessage != null) View.INVISIBLE else View.VISIBLE

    val errorMessageLayout = if(data.rejectionMessage != null) View.VISIBLE else View.GONE

    val errorMessage = data.rejectionMessage ?: ""

    val boostCalc = getBoostCalcText(accumulatorData, price, data.price ?: 0.0)

    val priceBoostVisibility = if(accumulatorData.boost == 1.0) View.GONE else View.VISIBLE

    val freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE

    val freeBetLayoutBg =
        if (freeBetLayoutVisibility == View.VISIBLE) R.drawable.shape_active_free_bet else R.drawable.shape_inactive_free_bet

    /**
     * Formatted only when the free-bet layout is shown and the item has an amount; when it is set,
     * isPriceEditEnabled turns off.
     */
    val freeBetAmount =
        if (freeBetLayoutVisibility == View.VISIBLE && data.freeBetAmount != null) data.freeBetAmount!!.currencyFormatted() else null

    val freeBetAmountNum =
        if (freeBetLayoutVisibility == View.VISIBLE) data.freeBetAmount else null

    val isPriceEditEnabled = !isLocked && freeBetAmount == null

    var taxIconReturnsVisibility = if (updateUserPrice(price, data).second) View.VISIBLE else View.GONE

    val priceColor = if (price > 0.0) R.color.colorPriceNormal else R.color.colorGreyOpaque

    /**
     * Fields outside this list, such as profit, taxData and the returns visibility, do not affect
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BetSlipAccumulatorModel) {
            (columns == other.columns && price == other.price
                    && errorMessage == other.errorMessage && betSlipPrice == other.betSlipPrice && groupOdd == other.groupOdd
                    && accumulatorData == other.accumulatorData
                    && isKeyboardOpen == other.isKeyboardOpen && isFreeBetSelected == other.isFreeBetSelected && isLocked == other.isLocked)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
