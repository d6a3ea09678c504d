package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * What a tap on the cash-out button sends on: the bet and its stake.
 */
data class CashoutButtonClickModel(
    val id: Int,
    val betAmount: Double?
)
