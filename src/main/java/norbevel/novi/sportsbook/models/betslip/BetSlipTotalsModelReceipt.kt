/*
 * Holds bet receipt totals and precomputes their currency captions, a bonus-tax percentage and
 * Android View visibility flags for the boost and the tax icon.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

data class BetSlipTotalsModelReceipt(
  val totalPrice: Double,
  val accumulatorBonus: Double,
  val winings: Double,
  val hasTax: Boolean? = false,
  val totalReturnsTax: Double? = null,
  val bonusTax: Double? = null,
  val percentageBoost: String? = null
) {

  val totalPriceCaption = totalPrice.currencyFormatted()
  val bonusTaxCaption = (bonusTax ?: 0.0).currencyFormatted()
  val percentage = calculateBonusCover()
  val accumulatorBonusCaption = accumulatorBonus.currencyFormatted()
  val returns = winings.currencyFormatted()
  /**
   * Hidden only when the bonus is exactly 0.0.
   */
  val boostVisibility = if (accumulatorBonus == 0.0) View.GONE else View.VISIBLE
  val taxIconVisibility = if (shouldShowTaxBonusInfo()) View.VISIBLE else View.GONE

  fun shouldShowTaxBonusInfo(): Boolean =
    bonusTax?.compareTo(0.0) ?: -1 > 0

  private fun calculateBonusCover(): String? {
    // Returns null rather than a string when either tax is missing or the total is zero; bonus 3
    // over tax 12 gives "25".
    if (bonusTax == null || totalReturnsTax == null || 0.0 == totalReturnsTax) {
      return null
    }

    return String.format("%.0f", (bonusTax / totalReturnsTax) * 100)
  }
}
