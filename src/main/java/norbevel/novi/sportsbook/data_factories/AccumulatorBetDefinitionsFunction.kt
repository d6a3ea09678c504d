/*
 * Builds a single-definition binder model for each indexed accumulator leg, giving every leg the
 * same settle status and partial-cash-out flag; the enclosing history item is read only to find
 * the final leg.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/*
    Function for getting binder model of each accumulator bet definition
 */
private class AccumulatorBetDefinitionsFunction(
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished: Boolean,
    private val data: UserBetHistoryItem
) : (Int, UserBetHistoryItemDetail) -> ClosedBetDefinitionSingleBinderModel {
    override fun invoke(
        index: Int,
        betDefinition: UserBetHistoryItemDetail
    ): ClosedBetDefinitionSingleBinderModel {
        // For isLast, with three legs only index 2 matches; null definitions give a count of 0, so
        // the target is -1 and no leg is marked last.
        return ClosedBetDefinitionSingleBinderModel(
            data = betDefinition,
            betResult = Pair(betResult, isParcialCheckOutAndFinished),
            isAccumulator = true,
            isLast = (data.betDefinitions?.count() ?: 0) - 1 == index
        )
    }
}
