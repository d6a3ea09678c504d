/*
 * Three nullable contact-channel flags, each defaulting to false.
 */
package novi.norbevel.library.account.models

data class UserContactModel(
    val email: Boolean? = false,
    val phone: Boolean? = false,
    val sms: Boolean? = false
)
