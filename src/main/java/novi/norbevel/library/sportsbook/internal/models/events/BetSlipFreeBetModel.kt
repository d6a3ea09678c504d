package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A free bet token the user may put on the slip; useToken tells whether it is in use.
 */
data class BetSlipFreeBetModel(
    val id: Int? = null,
    val amount: Double? = null,
    val amountMessage: String? = null,
    val howToMessage: String? = null,
    val useToken: Boolean? = null,
    val expiryDate: String? = null
)
