/*
 * Builds a BetBuilder leg binder model for each indexed definition, giving it its index and the
 * total leg count so its position can be judged, along with the shared competitors caption and the
 * settle status paired with the partial-cash-out flag.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/*
    Function for getting binder model for each leg bet description on BetBuilder
 */
private class BetBuilderBetDefinitionsFunction(
    private val data: UserBetHistoryItem,
    private val competitorsCaption: String?,
    private val betResult: HistoryBetSettleStatus,
    private val isParcialCheckOutAndFinished: Boolean
) : (Int, UserBetHistoryItemDetail) -> ClosedBetBuilderItemBinderModel{

    override fun invoke(
        index: Int,
        definition: UserBetHistoryItemDetail
    ): ClosedBetBuilderItemBinderModel {
        // Null definitions give a size of 0, and orEmpty replaces a null caption, so the model
        // never receives null for either.
        return ClosedBetBuilderItemBinderModel(
            data = definition,
            index = index,
            betDefinitionsSize = data.betDefinitions?.count() ?: 0,
            competitorsCaption = competitorsCaption.orEmpty(),
            betResult = Pair(betResult, isParcialCheckOutAndFinished)
        )
    }
}
