/*
 * Immutable value for one bet slip entry, bundling identifiers, display text, odds and profit with
 * an odd-change visibility setting.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipData(
    val betItemId: String?,
    val compositeId: String,
    val marketId: Int,
    val maxBetLimit: String,
    val rejectionMessage: String?,
    val userSelection: String,
    val gameName: String,
    val betOdds: String,
    val betCaption: String,
    val profit: Double,
    val oddChangeVisibility: OddChangeVisibility
)
