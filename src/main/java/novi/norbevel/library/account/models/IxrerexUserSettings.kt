package novi.norbevel.library.account.models

/**
 * The user data handed to the document verification SDK: the country and the profile id.
 */
data class IxrerexUserSettings(
    val country: String? = null,
    val userProfileId: Int? = null
)
