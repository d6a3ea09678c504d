package novi.norbevel.library.account.models

/**
 * The outcome of a registration step; on failure errors holds a message per field.
 */
data class RegistrationResponse(
    val success: Boolean? = false,
    val errors: Errors? = null
)
