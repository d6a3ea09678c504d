/*
 * Turns each leg (OpenBetItemDetail) of one OpenBetItem into an
 * EventOpenBetsDefinitionBinderModel. Each model pairs the leg with its live-game state from
 * liveDataMap, the parent bet, the stored account user and the accumulator flag.
 * BetBuilderRowMapper builds one row for a whole builder bet, but this mapper runs once per leg.
 * Its web view toggle comes from comparing the leg's key with
 * EventOpenBetsDataFactory.toggledWebViewId.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import kotlin.jvm.internal.Lambda

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

internal class BetDefinitionModelMapper(
        private val liveDataMap: Map<Int, OpenBetsLiveDataModel>?,
        private val openBetItem: OpenBetItem,
        private val dataFactory: EventOpenBetsDataFactory,
        private val isAccumulator: Boolean
) : Lambda<EventOpenBetsDefinitionBinderModel>(1), (OpenBetItemDetail) -> EventOpenBetsDefinitionBinderModel {

    override fun invoke(betItemDetail: OpenBetItemDetail): EventOpenBetsDefinitionBinderModel {
        // A null map and an unknown context id both leave liveDataModel null, so every live field
        // below becomes null.
        val liveDataModel = liveDataMap?.get(betItemDetail.betContextId)
        // Same "itemId contextId" format as BetBuilderRowMapper, e.g. "42 7"; it serves both as
        // the web view id and as the toggle key.
        val key = "${openBetItem.id} ${betItemDetail.betContextId}"
        // The user is read from NoviAccountStorage.shared on each call, so each model holds the
        // stored user as of its mapping; isLive compares with == true so that a null map yields
        // false.
        return EventOpenBetsDefinitionBinderModel(
                betItemDetail,
                LiveGameConformer(
                        webViewToggle = key == dataFactory.toggledWebViewId,
                        isLive = liveDataMap?.containsKey(betItemDetail.betContextId) == true,
                        gameType = liveDataModel?.liveData?.gameType,
                        time = liveDataModel?.liveData?.gameInfo,
                        isInPlayPaused = liveDataModel?.liveData?.isInPlayPaused,
                        isInterrupted = liveDataModel?.liveData?.isInterrupted,
                        isInPlay = liveDataModel?.liveData?.isInPlay,
                        phaseCaption = liveDataModel?.liveData?.phaseCaption,
                        elapsedDate = liveDataModel?.liveData.getElapsedDate(),
                        webViewModel = OpenBetsWebViewBinderModel(
                                item = betItemDetail,
                                webViewId = key,
                                webViewBackgroundResourceId = R.color.colorWhite
                        ),
                eventInfo = betItemDetail.betContextCaption ?: "",
                scoreCaption = liveDataModel?.liveData.getEventScore(),
                stoppageTime = liveDataModel?.liveData?.getStoppageTime()
                ),
                openBetItem,
                NoviAccountStorage.shared.user,
                isAccumulator
        )
    }
}
