/*
 * Holds bet slip totals for display and formats every amount into a currency caption once, at
 * construction. compareContent treats two totals as equal when all captions, the bonus-cover
 * percentage, the bets count and the receipt flag match, so amounts that format to the same text
 * compare equal. The helper methods turn the nullable tax fields into visibility decisions.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import android.view.View
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

/**
 * Every instance uses the same fixed id.
 */
class BetSlipTotals(totalPrice: Double,
                    accumulatorBonus: Double,
                    totalWinnings: Double,
                    val hasTax: Boolean? = false,
                    val totalReturnsTax: Double? = null,
                    val bonusTax: Double? = null,
                    betsCount: Int? = 0,
                    isReceipt: Boolean? = false) :
        LocalModel(-1784055345, Type.BETSLIP_TOTALS) {

    val totalPriceCaption = totalPrice.currencyFormatted()
    val accumulatorBonusCaption = accumulatorBonus.currencyFormatted()
    val totalWinnings = totalWinnings.currencyFormatted()
    val totalTaxCaption = (totalReturnsTax ?: 0.0).currencyFormatted()
    val bonusTaxCaption = (bonusTax ?: 0.0).currencyFormatted()
    val percentage: String = calculateBonusCover()
    val betsCount = betsCount ?: 0
    val isReceipt = isReceipt ?: false

    override fun compareContent(other: Any?): Boolean {
        if (other !is BetSlipTotals) return false
        return TextUtils.equals(totalPriceCaption, other.totalPriceCaption)
                && TextUtils.equals(accumulatorBonusCaption, other.accumulatorBonusCaption)
                && TextUtils.equals(totalWinnings, other.totalWinnings)
                && TextUtils.equals(totalTaxCaption, other.totalTaxCaption)
                && TextUtils.equals(bonusTaxCaption, other.bonusTaxCaption)
                && TextUtils.equals(percentage, other.percentage)
                && betsCount == other.betsCount && isReceipt == other.isReceipt
    }

    fun getTaxInfoVisibility() = if (hasTax == true) View.VISIBLE else View.GONE

    fun shouldShowTaxInfo() = hasTax == true
    /**
     * A null bonusTax maps to -1, so this is true only for a positive tax bonus.
     */
    fun shouldShowTaxBonusInfo() = (bonusTax?.compareTo(0.0) ?: -1) > 0
    /**
     * Needs three or more bets.
     */
    fun shouldShowAccBoost() = betsCount > 2
    private fun calculateBonusCover(): String {
        if (bonusTax != null) {
            if (totalReturnsTax != null && totalReturnsTax != 0.0) {
                // With bonusTax 5 and totalReturnsTax 20 this yields "25"; a null bonusTax, or a
                // null or zero totalReturnsTax, gives an empty string instead.
                return String.format("%.0f", (bonusTax / totalReturnsTax) * 100)
            }
        }
        return ""
    }
}
