/*
 * Describes a checkable live-notification option whose callback receives that option when toggled.
 */
package norbevel.novi.sportsbook.models

data class LiveNotificationSelection(
    val caption : String,
    val isChecked : Boolean,
    val sysname : String?,
    val toggleCallback : (selection: LiveNotificationSelection) -> Unit
)
