/*
 * Nullable integer fields for a summary row; hasInfoMessage defaults to false, the others to null.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycSummaryModel(
    val icon:Int? = null,
    val text:Int? = null,
    val backGroundColor:Int? = null,
    val hasInfoMessage:Boolean = false,
    val infoMessageText:Int? = null
)
