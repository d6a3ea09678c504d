package novi.norbevel.library.account.models

/**
 * The plain outcome of an account action: success, and the server's message when it failed.
 */
data class GeneralApiModel(
    val success: Boolean? = false,
    val message: String? = ""
)
