/*
 * Predicate that accepts a bet slip item only when its amount is non-null and above zero.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

internal object BetSlipItemAmountPositive: (BetSlipItem) -> Boolean {
    override fun invoke(it: BetSlipItem): Boolean {
        return it.amount?.let { amount -> amount > 0.0 } ?: false
    }
}
