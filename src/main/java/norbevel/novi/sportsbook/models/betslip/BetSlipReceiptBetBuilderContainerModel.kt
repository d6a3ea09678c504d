/*
 * Wraps the list of bet-builder receipt items. Equality and hash come from the list contents,
 * compared element by element, and toString prints the list.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipReceiptBetBuilderContainerModel(
    val bets: List<BetSlipReceiptBetBuilderItem>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSlipReceiptBetBuilderContainerModel) return false

        if (bets != other.bets) return false

        return true
    }

    override fun hashCode(): Int {
        return bets.hashCode()
    }

    override fun toString(): String {
        return "BetSlipReceiptBetBuilderContainerModel(bets=$bets)"
    }
}
