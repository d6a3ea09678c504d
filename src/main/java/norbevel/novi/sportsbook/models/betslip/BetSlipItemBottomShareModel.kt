/*
 * Flags whether sharing is included, with a fixed accumulator share id.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipItemBottomShareModel(
    @JvmField val shouldIncludeShare: Boolean
){
    val accumulatorShareId: String = "accumulator"
}
