/*
 * Carries a betslip id, its selections and a bet-builder flag.
 */
package novi.norbevel.library.sportsbook.internal.models.share

data class GetShareBetslip(
    val selections: List<GetBetSlipSelections>,
    val id: Long,
    val isBetBuilder: Boolean,
)
