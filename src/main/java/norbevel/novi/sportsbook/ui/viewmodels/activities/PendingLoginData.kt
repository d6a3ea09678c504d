/*
 * Pairs a login case with a payload of any type; equality compares both fields.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

data class PendingLoginData(
    val loginCase: LoginCase,
    val data: Any
)
