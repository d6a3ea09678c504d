/*
 * Carries optional daily, weekly and monthly changes for deposit, loss and time limits.
 */
package novi.norbevel.library.account.models.limits

data class ChangeUserLimitRequestModel(
    val depositLimits: SingleChangeLimit? = null,
    val lossLimits: SingleChangeLimit? = null,
    val timeLimits: SingleChangeLimit? = null
)
