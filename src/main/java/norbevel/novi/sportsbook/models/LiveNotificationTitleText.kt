/*
 * Holds the Int text value for a live-notification title.
 */
package norbevel.novi.sportsbook.models

data class LiveNotificationTitleText(
    val text : Int,
)
