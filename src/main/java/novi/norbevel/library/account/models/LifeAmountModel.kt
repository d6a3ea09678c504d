/*
 * Wraps one required, non-null Double amount that has no default.
 */
package novi.norbevel.library.account.models

data class LifeAmountModel(
    val amount: Double
)
