/*
 * Unpacks an open bets model and its live data map into a triple for later steps. The triple holds
 * the cashout retry delay converted to a Long, the open bet items as a lazy sequence, and the live
 * data map passed through untouched.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

object CashoutRetryDelayParser : (Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>) -> Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>>{
    override fun invoke(pair: Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>): Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>>  {
        val openBetsModel = pair.first
        val liveDataMap = pair.second
        // When openBets or its delay field is null, an empty string is passed to
        // SportBookUtils.getTimeAsLong in its place.
        val cashoutRetryDelay = SportBookUtils.getTimeAsLong(
            elapsed = openBetsModel.openBets?.delayedCashoutRetryDelay ?: ""
        )
        // A null openBets or a null item list gives an empty sequence, so later steps never
        // receive null.
        return Triple(
            cashoutRetryDelay,
            openBetsModel.openBets?.items?.asSequence() ?: sequenceOf(),
            liveDataMap
        )
    }
}
