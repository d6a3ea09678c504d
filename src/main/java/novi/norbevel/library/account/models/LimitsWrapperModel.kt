package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.UserRequests

/**
 * The user's limits, the limits enforced on the account, and the limit requests still pending.
 */
data class LimitsWrapperModel(
    val limits: LimitsWrapper,
    val enforcedLimits: LimitsWrapper,
    val userRequests: UserRequests
)
