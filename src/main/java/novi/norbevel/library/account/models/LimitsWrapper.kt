/*
 * Groups deposit, loss and time limits, each a required Limits value.
 */
package novi.norbevel.library.account.models

import novi.norbevel.library.account.models.limits.Limits

data class LimitsWrapper(
    val depositLimits: Limits,
    val lossLimits: Limits,
    val timeLimits: Limits,
)
