/*
 * Bundles the deposit, time, loss and net deposit Limits for a user, each nullable.
 */
package novi.norbevel.library.account.models.limits

data class UserLimits(
    @JvmField val depositLimits: Limits?,
    @JvmField val timeLimits: Limits?,
    @JvmField val lossLimits: Limits?,
    @JvmField val netDepositLimits: Limits?
)
