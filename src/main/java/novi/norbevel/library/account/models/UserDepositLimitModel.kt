package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.Limits

/**
 * The deposit limits of the user.
 */
data class UserDepositLimitModel(
    val depositLimits: Limits? = null
)
