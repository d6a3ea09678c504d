/*
 * Holds liability totals for a bet. Each Double field initializes from the one above it, so all
 * begin at 0.0; multiplier begins at 0.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

class UserBetLiabilityInfo {
    val totalReturns: Double? = 0.0
    val totalBonus: Double? = totalReturns
    val totalReturnsTax: Double? = totalBonus
    val price: Double? = totalReturnsTax
    val multiplier: Int? = 0
    val bonusFactor: Double? = price
}
