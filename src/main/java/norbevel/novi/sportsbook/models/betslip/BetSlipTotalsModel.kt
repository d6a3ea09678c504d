/*
 * Turns bet slip amounts and counts into display values: currency captions, total returns, a
 * bonus-tax percentage and collapsed-state title and odds text, mostly computed once at
 * construction in declaration order.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import kotlin.math.min

data class BetSlipTotalsModel(
  val totalPrice: Double,
  val accumulatorBonus: Double,
  val winings: Double,
  val totalReturnsTax: Double? = null,
  val bonusTax: Double? = null,
  val bets: Int? = 0,
  val isReceipt: Boolean? = false,
  val isBetBuilder: Boolean = false,
  val odd: String? = null,
  val hasAccumulator: Boolean = false,
  val maxReturns: Double
) {

  val totalPriceCaption = totalPrice.currencyFormatted()
  val accumulatorBonusCaption = accumulatorBonus.currencyFormatted()
  /**
   * Adds the bonus only while the sum stays below maxReturns: winnings 10, bonus 2, max 50 gives
   * 12; max 11 gives 10.
   */
  val totalReturns = if (hasAccumulator && (winings + accumulatorBonus) < maxReturns) {
    min(winings + accumulatorBonus, maxReturns)
  } else {
    winings
  }
  val totalWinnings = totalReturns.currencyFormatted()
  val totalTaxCaption = (totalReturnsTax ?: 0.0).currencyFormatted()
  val bonusTaxCaption = (bonusTax ?: 0.0).currencyFormatted()
  val percentage = calculateBonusCover()
  val betsCount
    get() = bets ?: 0
  val receipt
    get() = isReceipt ?: false

  val collapsedStateTitle =  getCollapseStateTitle()
  val collapsedStateOdd = getCollapsedStateOddText()

  /**
   * Parsed as (compareTo ?: -1) > 0, so null or non-positive bonus tax gives false.
   */
  fun shouldShowTaxBonusInfo(): Boolean = bonusTax?.compareTo(0.0) ?: -1 > 0

  private fun getCollapsedStateOddText(): String? {
    return when {
      // A single bet-builder bet shows "--"; three plain bets show "x3".
      isBetBuilder && bets == 1 -> "--"
      isBetBuilder -> odd
      hasAccumulator -> odd
      bets ?: 0 > 1 -> "x${bets.toString()}"
      else -> odd
    }
  }

  /**
   * Pairs a string resource id with an optional suffix, e.g. 5 bet-builder bets give "5/12".
   */
  private fun getCollapseStateTitle() : Pair<Int, String?> {
    return when {
      isBetBuilder -> {
        (R.string.bet_builder) to "$betsCount/12"
      }
      bets == 1 -> {
        R.string.user_bets_single to null
      }
      (bets?: 0) > 1 -> {
        if (hasAccumulator) {
          R.string.betslip_accumulator to null
        } else {
          R.string.user_bets_single_plural to null
        }
      }
      else -> {
        R.string.Bet to null
      }
    }
  }

  // Bonus tax as a whole-number percentage of the total returns tax
  private fun calculateBonusCover(): String {
    // Missing or zero total tax yields "", avoiding division by zero; bonus 2 over tax 8 gives
    // "25".
    if (bonusTax == null || totalReturnsTax == null || totalReturnsTax == 0.0) {
      return ""
    }
    return String.format("%.0f", bonusTax / totalReturnsTax * 100)
  }
}
