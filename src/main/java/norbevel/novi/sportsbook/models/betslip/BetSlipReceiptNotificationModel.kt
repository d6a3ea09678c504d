/*
 * Pairs a receipt's ticket ids with whether the user is subscribed to notifications for them.
 */
package norbevel.novi.sportsbook.models.betslip

/**
 * The flag is a var and takes part in equals and hashCode, so changing it alters the hash of a
 * model already stored in a hash set or map.
 */
data class BetSlipReceiptNotificationModel(
    val ticketId: List<Int>,
    var isSubscribedForNotification: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSlipReceiptNotificationModel) return false

        if (ticketId != other.ticketId) return false
        if (isSubscribedForNotification != other.isSubscribedForNotification) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        // The flag adds 1 or 0, so ids hashing to h with the flag true give 31*h + 1.
        result = 31 * result + if (isSubscribedForNotification) 1 else 0
        return result
    }

    override fun toString(): String {
        return "BetSlipReceiptNotificationModel(ticketId=$ticketId, isSubscribedForNotification=$isSubscribedForNotification)"
    }
}
