package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.UserLimits
import novi.norbevel.library.account.models.limits.UserRequests

/**
 * The user's deposit, loss and time limits, and the limit requests still pending.
 */
data class UserLimitsResponse(
    val limits: UserLimits? = null,
    val userRequests: UserRequests? = null
)
