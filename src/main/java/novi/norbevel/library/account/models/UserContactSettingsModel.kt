package novi.norbevel.library.account.models

/**
 * The contact settings of the user.
 */
data class UserContactSettingsModel(
    val existingModel: UserContactModel? = null
)
