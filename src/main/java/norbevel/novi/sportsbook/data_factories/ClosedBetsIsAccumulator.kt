/*
 * Counts a bet's definitions and returns true only when there are two or more; a null list counts
 * as zero, so it gives false.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

internal object ClosedBetsIsAccumulator :  Lambda<Boolean>(1), Function1<UserBetHistoryItem, Boolean>{
    override fun invoke(data: UserBetHistoryItem): Boolean {
        if(data.betDefinitions?.count() ?: 0 > 1)
            return true
        return false
    }
}
