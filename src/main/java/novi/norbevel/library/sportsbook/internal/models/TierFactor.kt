/*
 * Pairs an amount range, amountFrom to amountTo, with a factor value.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TierFactor(
        val amountFrom: Double,
        val amountTo: Double,
        val factor: Double
)
