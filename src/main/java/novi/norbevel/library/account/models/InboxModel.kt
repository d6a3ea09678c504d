package novi.norbevel.library.account.models

/**
 * The inbox of the user, newest first as the server sends it, with the user's promo code flag and
 * free bets.
 */
data class InboxModel(
    val messages: List<InboxMessageModel> = listOf(),
    val hasPromoCode: Boolean? = null,
    val freeBetAmountText: String? = null,
    val freeBetsCount: Int? = null
)
