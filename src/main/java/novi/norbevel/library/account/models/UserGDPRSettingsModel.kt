package novi.norbevel.library.account.models

/**
 * The GDPR consents of the user.
 */
data class UserGDPRSettingsModel(
    val model: Model? = null
)
