/*
 * Groups the daily, weekly, monthly and system settings of one limit kind, each possibly null.
 */
package novi.norbevel.library.account.models.limits

data class Limits(
    @JvmField val dailyLimit: SingleLimit?,
    @JvmField val weeklyLimit: SingleLimit?,
    @JvmField val monthlyLimit: SingleLimit?,
    @JvmField val systemLimit: SingleLimit?
)
