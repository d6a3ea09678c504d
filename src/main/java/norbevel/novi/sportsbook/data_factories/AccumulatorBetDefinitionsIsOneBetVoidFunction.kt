package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/*
    Function for comparing status of a leg bet to determine if is void or not
 */
private object AccumulatorBetDefinitionsIsOneBetVoidFunction : (UserBetHistoryItemDetail) -> Boolean {
    /**
     * True only for a leg whose result is exactly Void; a null result counts as not void.
     */
    override fun invoke(it: UserBetHistoryItemDetail): Boolean {
        return it.results == BetResult.Void
    }
}
