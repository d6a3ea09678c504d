/*
 * Three contact flags, email, sms and phone, each defaulting to false.
 */
package novi.norbevel.library.account.models

data class ExistingModel(
    val email: Boolean = false,
    val sms: Boolean = false,
    val phone: Boolean = false
)
