/*
 * Outcome of a notification subscription: success flag, alert options, optional error.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EventNotificationSubscriptionResult(
    val success: Boolean,
    val alerts: List<EventNotification>,
    val error: NotificationError?
)
