package novi.norbevel.library.account.responses

import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.limits.Errors

/**
 * The outcome of a limits request: the server messages on success, the errors otherwise, and the
 * limits now in force.
 */
data class UserAccountLimitsResponseModel(
    val success: Boolean? = false,
    val message: String? = "",
    val messages: List<String>? = listOf(),
    val errors: Errors? = null,
    val limitsModel: LimitsWrapperModel? = null
)
