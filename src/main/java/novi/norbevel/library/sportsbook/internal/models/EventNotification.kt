/*
 * One selectable notification option, with display text and system name.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EventNotification(
    val text: String,
    val isSelected: Boolean,
    val sysName: String
)
