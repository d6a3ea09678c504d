/*
 * Computes a bet's tax from tiered rate tables and the net winnings left after that tax. Each
 * tier, in list order, taxes up to its band width of the remaining amount, and results are rounded
 * to cents.
 */
package novi.norbevel.library.sportsbook.internal.models

import kotlin.math.min
import kotlin.math.round

open class TaxationActions : TaxationAction {
	override fun computeTax(winnings: Double, tierFactors: List<TierFactor>?): Double {
		if (winnings <= 0)
			return 0.0

		if (tierFactors.isNullOrEmpty())
			return 0.0

		var winningsLeft = winnings
		var taxAmount = 0.0

		for (tierFactor in tierFactors) {
			// Example: winnings of 150 with tiers 0–100 at 0.1 and 100–1000 at 0.2 give 10, then
			// 50 × 0.2, for a total of 20. Any amount past the last band is not taxed.
			val tierWinningsRange = round((tierFactor.amountTo - tierFactor.amountFrom) * 100) / 100
			if (winningsLeft < tierWinningsRange) {
				taxAmount += (winningsLeft * tierFactor.factor)
				break
			}

			winningsLeft -= tierWinningsRange
			taxAmount += (tierWinningsRange * tierFactor.factor)
		}

		return round(taxAmount * 100) / 100
	}

	private fun computeTaxFromWinningsAndReturns(
		winningsWithoutRefund: Double,
		returns: Double,
		winningsTierFactors: List<TierFactor>?,
		returnsTierFactors: List<TierFactor>?,
		taxBonusTierFactors: List<TierFactor>?
	): Double {
		return computeTax(
			winningsWithoutRefund,
			winningsTierFactors
		) + computeTax(returns, returnsTierFactors)
	}

	override fun computeNetWinningsFromPriceAndReturns(
		betPrice: Double,
		returns: Double,
		winningsTierFactors: List<TierFactor>?,
		returnsTierFactors: List<TierFactor>?,
		taxBonusTierFactors: List<TierFactor>?,
		maxBetReturns: Double
	): Triple<Double, Double, Double> {
		// Cap the returns to maxBetReturns before calculating winnings and taxes
		val actualReturns = min(returns, maxBetReturns)
		
		// Returns below the price give negative winnings, so the winnings tax sees zero while the
		// returns tax still gets the full capped returns.
		val grossWinnings = actualReturns - betPrice
		val grossWinningsWithoutRefund = grossWinnings.coerceAtLeast(0.0)

		val betTax =
			computeTaxFromWinningsAndReturns(
				grossWinningsWithoutRefund,
				actualReturns,
				winningsTierFactors,
				returnsTierFactors,
				taxBonusTierFactors
			)
		// Bonus tax is charged on the bet tax and only returned, not deducted from net winnings.
		val bonusTax =
			computeTax(betTax, taxBonusTierFactors)
		val netWinnings = (actualReturns - betTax).coerceAtLeast(0.0)

		return Triple(netWinnings, betTax, bonusTax)
	}
}
