package novi.norbevel.library.account.models

/**
 * The outcome of a password change, with the server's message.
 */
data class UserResetPasswordModel(
    val success: Boolean? = false,
    val message: String? = ""
)
