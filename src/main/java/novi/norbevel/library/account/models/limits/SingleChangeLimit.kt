/*
 * Holds mutable daily, weekly and monthly amounts, all null by default so callers set only some.
 */
package novi.norbevel.library.account.models.limits

data class SingleChangeLimit(
    var dailyLimit: Int? = null,
    var weeklyLimit: Int? = null,
    var monthlyLimit: Int? = null
)
