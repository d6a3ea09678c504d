package norbevel.novi.sportsbook.ui.viewmodels.inbox

/**
 * Promo row of the inbox: the message and, for free bets, the amount text and the count that fill
 * it.
 */
data class InboxPromoViewModel(val messageRes: Int, val amountText: String? = null, val count: String? = null)
