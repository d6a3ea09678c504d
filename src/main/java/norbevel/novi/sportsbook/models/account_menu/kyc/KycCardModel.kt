/*
 * Carries a card number plus nullable integer fields; every property defaults to null.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycCardModel(
    val cardNumber:String? = null,
    val cardsVerification:Int? = null,
    val infoMessage:Int? = null,
    val icon:Int? = null,
    val cardId:Int? = null
)
