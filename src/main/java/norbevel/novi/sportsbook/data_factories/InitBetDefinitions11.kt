/*
 * Builds the binder model for one definition inside an open bet, and is called with the
 * definition's index and the definition itself. Each call looks up the definition's event context
 * in liveDataMap to fill a LiveGameConformer. It adds price and returns computed for the stored
 * user. It also sets flags for accumulator display, last position and pinning from the factory's
 * pin list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getPrice
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

/**
 * Create cell definition
 *
 * @property liveDataMap in Play model map
 * @property opeBetItem single open bet object
 * @property toggledWebViewId toggled web view ID
 */
internal class InitBetDefinitions11(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val opeBetItem: OpenBetItem,
    private val toggledWebViewId: String,
    private val factory: OpenBetsDataFactory
) : (Int, OpenBetItemDetail) -> OpenBetsDefinitionBinderModel {
    /**
     * The index is used only to decide whether this definition is the last one of the bet.
     */
    override fun invoke(index: Int, bet: OpenBetItemDetail): OpenBetsDefinitionBinderModel {
        // A null result means the event has no live entry, and every live field below becomes
        // null.
        val liveGameModel = liveDataMap[bet.betContextId]
        // Uses the same "betId contextId" format as the bet-builder row, so a toggled ID works for
        // both kinds of cell.
        val webViewId = "${opeBetItem.id} ${bet.betContextId}"
        // The time caption depends on containsKey. With a live entry whose result list is
        // non-null, it shows phaseCaption. With a live entry and no result list, it shows
        // gameInfo. Without a live entry, it shows the bet's own context caption.
        val containsKey = liveDataMap.containsKey(bet.betContextId)
        // A null definition list counts as size 0. isInAccumulator is true only for more than one
        // definition. For three definitions, only index 2 gets isLast.
        return OpenBetsDefinitionBinderModel(
            data = bet,
            betItem = opeBetItem,
            betId = opeBetItem.id,
            liveGameConformer = LiveGameConformer(
                webViewToggle = toggledWebViewId == webViewId,
                containsKey,
                liveGameModel?.liveData?.gameType,
                time = if (containsKey) {
                    // With a result list the phase is shown, otherwise the game info
                    if (liveDataMap[bet.betContextId]?.liveData?.openBetsResultList != null) liveGameModel?.liveData?.phaseCaption else liveGameModel?.liveData?.gameInfo
                } else bet.betContextCaption,
                liveGameModel?.liveData?.isInPlayPaused,
                liveGameModel?.liveData?.isInterrupted,
                liveGameModel?.liveData?.isInPlay,
                liveGameModel?.liveData?.phaseCaption,
                (liveGameModel?.liveData).getElapsedDate(),
                OpenBetsWebViewBinderModel(bet, webViewId, R.color.colorWhite),
                (liveGameModel?.liveData).getStoppageTime(),
                eventInfo = bet.betContextCaption ?: "",
                scoreCaption = (liveGameModel?.liveData).getEventScore(),
                scoreList = factory.createScoreList(liveDataMap[bet.betContextId], bet)
            ),
            price = opeBetItem.getPrice(NoviAccountStorage.shared.user),
            returns = opeBetItem.getReturns(NoviAccountStorage.shared.user),
            isInAccumulator = opeBetItem.betDefinitions?.size ?: 0 > 1,
            isLast = opeBetItem.betDefinitions?.lastIndex == index,
            isPinned = factory.pinList.contains(opeBetItem.id)
        )
    }
}
