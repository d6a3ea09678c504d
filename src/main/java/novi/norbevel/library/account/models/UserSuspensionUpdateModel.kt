package novi.norbevel.library.account.models

/**
 * The outcome of a suspension update.
 */
data class UserSuspensionUpdateModel(
    val success: Boolean? = false,
    val suspensionReason: String? = null
)
