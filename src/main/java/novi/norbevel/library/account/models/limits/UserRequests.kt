/*
 * Groups nullable lists of limit requests for deposit, loss and time limits.
 */
package novi.norbevel.library.account.models.limits

data class UserRequests(
    @JvmField val depositLimitsRequests: List<LimitsRequests>?,
    @JvmField val lossLimitsRequests: List<LimitsRequests>?,
    @JvmField val timeLimitsRequests: List<LimitsRequests>?
)
