/*
 * Outcome of posting contact settings, optionally carrying a UserContactModel.
 */
package novi.norbevel.library.account.models

data class UserContactSettingsPostModel(
    val success: Boolean? = false,
    val message: String? = "",
    val existingModel: UserContactModel? = null
)
