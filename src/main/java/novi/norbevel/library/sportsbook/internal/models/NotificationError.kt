package novi.norbevel.library.sportsbook.internal.models

/**
 * Why an alert subscription failed, as the server sends it.
 */
data class NotificationError(
    val code: Int? = null,
    val message: String? = null
)
