/*
 * Formats the headline of a cash-out bet for display: amounts become two-decimal currency strings,
 * and the previousCurrentCashout code picks a colour and a pair of visibilities. Code 1 selects
 * red and shows only the second view. Code 2 selects bright green and shows only the first. Any
 * other code hides both views and uses topTextColor.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted

data class CashOutHeadLineViewModel(
        val titleRes: String?,
        val titleExtra: String?,
        val countOfMatches: Int?,
        val userBetTypeSysName: String?,
        val betTypeForSingle: String?,
        val predictionCaption: String,
        val currentCashout: Float?,
        val previousCurrentCashout: Int,
        val value: String?,
        val betProfit: Float?,
        val betReturn: Float?) {

    companion object {
        const val ACCUMULATOR = "ACCUMULATOR"
        const val SINGLE = "SINGLE"
    }

    /**
     * Exact, case-sensitive match against ACCUMULATOR; a null sys name gives false.
     */
    fun isSysNameAccumulator(): Boolean {
        return this.userBetTypeSysName == ACCUMULATOR
    }

    fun getCurrentCashout(): String {
        return "%.2f".format(currentCashout).checkForComma().stringCurrencyFormatted()
    }

    fun getBetValue(): String? {
        return value
    }

    fun getBetProfit(): String {
        return "%.2f".format(betProfit).checkForComma().stringCurrencyFormatted()

    }

    fun getBetReturn(): String {
        return "%.2f".format(betReturn).checkForComma().stringCurrencyFormatted()

    }

    /**
     * Must stay in step with colorForCurrentCashout, which branches on the same codes.
     */
    fun cashOutVisibility(): Pair<Int, Int> {
        return when (previousCurrentCashout) {
            1 -> Pair(View.GONE, View.VISIBLE)
            2 -> Pair(View.VISIBLE, View.GONE)
            else -> Pair(View.GONE, View.GONE)

        }
    }

    fun colorForCurrentCashout(): Int {
        return when (previousCurrentCashout) {
            1 -> R.color.red
            2 -> R.color.green_bright
            else -> R.color.topTextColor
        }
    }
}
