/*
 * Optional text plus a visibility flag that every caller must set.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

data class Message(
    val message: String? = null,
    val visibility: Boolean
)
