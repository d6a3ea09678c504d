package novi.norbevel.library.account.models

/**
 * The outcome of a registration step; on failure errors holds a message per field. The step that
 * creates the account also returns the new session.
 */
data class RegistrationResponse(
    val success: Boolean? = false,
    val errors: Errors? = null,
    val session: ServerUserModel? = null
)
