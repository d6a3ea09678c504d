/*
 * Names the three periods a limit can cover: daily, weekly and monthly.
 */
package novi.norbevel.library.account.models.limits

enum class LimitFrequency {
    Daily,
    Weekly,
    Monthly
}
