package novi.norbevel.library.account.models

/**
 * The outcome of changing the GDPR consents, with the server's message.
 */
data class UserGDPRSettingsPostModel(
    val success: Boolean? = false,
    val message: String? = ""
)
