/*
 * Reports a required success flag together with a required Error value.
 */
package novi.norbevel.library.account.models

data class NotificationSubscribeResponse(
    val success: Boolean,
    val error: Error
)
