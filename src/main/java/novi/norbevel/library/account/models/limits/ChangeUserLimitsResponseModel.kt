package novi.norbevel.library.account.models.limits

/**
 * The outcome of changing the limits, with the server's message.
 */
data class ChangeUserLimitsResponseModel(
    val success: Boolean? = false,
    val message: String? = ""
)
