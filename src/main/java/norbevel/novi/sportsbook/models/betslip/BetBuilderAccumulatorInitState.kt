/*
 * Immutable pairing of a title with a sport number.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetBuilderAccumulatorInitState(val title: String, val sport: Int)
