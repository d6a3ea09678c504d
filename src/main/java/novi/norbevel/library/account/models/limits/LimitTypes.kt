/*
 * Lists four limit kinds, each carrying a string equal to its constant name.
 */
package novi.norbevel.library.account.models.limits

enum class LimitTypes(val type: String) {
    DepositLimits("DepositLimits"),
    LossLimits("LossLimits"),
    TimeLimits("TimeLimits"),
    NetDepositLimits("NetDepositLimits")
}
