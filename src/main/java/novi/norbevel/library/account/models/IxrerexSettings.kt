package novi.norbevel.library.account.models

/**
 * The address the verification provider reports the result to.
 */
data class IxrerexSettings(
    val processCallbackUrl: String? = null
)
