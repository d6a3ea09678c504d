/*
 * Turns an open-bets response, paired with its Int-keyed cashout live data, into a Triple: the
 * cashout retry delay as a Long, the bet items as a lazy sequence, and the live-data map
 * unchanged.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal object CashoutRetryDelayParser : (Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>)
-> Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> {
    override fun invoke(pair: Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>):
        Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> {
        val (openBetsModel, cashoutData) = pair
        // A null openBets or delay falls back to an empty string before conversion.
        val cashOutRetryDelay = openBetsModel.openBets?.delayedCashoutRetryDelay ?: ""

        return Triple(
            first = SportBookUtils.getTimeAsLong(cashOutRetryDelay),
            second = openBetsModel.openBets?.items
                ?.asSequence()
                ?: emptySequence(),
            third = cashoutData
        )
    }
}
