/*
 * Holds a user's account profile as nullable fields, each defaulting to an empty string or, for
 * realityCheckInterval, zero.
 */
package novi.norbevel.library.account.models

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class UserAccountModel(
    val username: String? = "",
    val securityQuestion: String? = "",
    val gender: String? = "",
    val title: String? = "",
    val country: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val language: String? = "",
    val city: String? = "",
    val birthDate: String? = "",
    val address: String? = "",
    val streetNumber: String? = "",
    val email: String? = "",
    val postCode: String? = "",
    val phone: String? = "",
    val realityCheckInterval: Int? = 0,
)
