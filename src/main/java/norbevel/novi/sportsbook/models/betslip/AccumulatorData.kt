/*
 * Immutable value holding an accumulator's boost, caption, limits, bonus and returns.
 */
package norbevel.novi.sportsbook.models.betslip

data class AccumulatorData(val boost: Double, val boostCaption: String, val boostMaxPrice: Double, val isFakeTier: Boolean, val bonus: Double, val returns: String)
