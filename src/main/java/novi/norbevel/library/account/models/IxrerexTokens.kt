package novi.norbevel.library.account.models

/**
 * The credentials the document verification SDK is started with.
 */
data class IxrerexTokens(
    val apiToken: String? = null,
    val apiSecret: String? = null
)
