/*
 * Wraps the captured list as BetSlipResults, passing only the list, so no totals or messages are
 * computed.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

class BetSlipListResultLambda(private val list: ArrayList<Any>) : (BetSlipModel) -> BetSlipResults {
    override fun invoke(betSlipModel: BetSlipModel): BetSlipResults = BetSlipResults(list)
}
