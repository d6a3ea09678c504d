/*
 * Bet builder header row with a resource id and optional amount; compareContent always returns
 * false.
 */
package norbevel.novi.sportsbook.models

class BetBuilderBetHeader(val betBuilderResource: Int, val betAmount: String? = null) : LocalModel(Type.BETSLIP_BETBUILDER_HEADER) {

    override fun compareContent(obj: Any): Boolean {
        return false
    }
}
