/*
 * Checks one bet detail and answers true only if its results field equals BetResult.Void; every
 * other result yields false.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

internal object ClosedBetsSingleIsOneBetVoid : Lambda<Boolean>(1), Function1<UserBetHistoryItemDetail, Boolean> {
    override fun invoke(detail: UserBetHistoryItemDetail): Boolean {
        return detail.results == BetResult.Void
    }
}
