/*
 * Reads the bet's isBetBuilder flag and treats a null flag as false, so only an explicit true
 * yields true.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

internal object ClosedBetsIsBetBuilder :  Lambda<Boolean>(1), Function1<UserBetHistoryItem, Boolean> {
    override fun invoke(data: UserBetHistoryItem): Boolean {
        return data.isBetBuilder ?: false
    }
}
