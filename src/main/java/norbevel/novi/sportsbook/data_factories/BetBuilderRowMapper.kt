/*
 * Fills the bet-builder row of an open-bets cell from an (OpenBetItem, EventOpenBetsCell) pair,
 * changing the cell in place and returning the same pair. A collapsed builder cell just gets an
 * empty definitions list. Otherwise the item's first bet definition, a status derived from its
 * legs, the builder items from EventOpenBetsDataFactory and the live data in liveDataMap are
 * combined into one OpenBetsBetBuilderBinderModel. The row is keyed by item id and context id, and
 * that key is also the web view id.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.utils.extensions.allOpenBetsAreVoid
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.getBetStatus
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getIsWon
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

internal class BetBuilderRowMapper(
    private val liveDataMap: Map<Int?, OpenBetsLiveDataModel>,
    private val dataFactory: EventOpenBetsDataFactory
) : Lambda<Pair<OpenBetItem, EventOpenBetsCell>>(1), (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> {

    override fun invoke(pair: Pair<OpenBetItem, EventOpenBetsCell>): Pair<OpenBetItem, EventOpenBetsCell> {
        val item = pair.first
        val cell = pair.second
        // Only an explicit false collapses the row; a null betBuilderCell falls through and the
        // row is built as expanded.
        if (cell.betBuilderCell?.isExpanded == false) {
            cell.betDefinitions = mutableListOf()
            return pair
        }
        // lazy runs the provider once, on the first .value read, and caches the result, so every
        // read below sees the same first definition, or null when the item has none.
        val betItemDetail = lazy(BetItemDetailRowProvider(item))
        // For item id 42 and context id 7 this gives "42 7"; with no definition it gives "42
        // null".
        val key = "${item.id} ${betItemDetail.value?.betContextId}"
        // A null context id is looked up as 0, while isLive below tests the raw id, null included,
        // against the map keys.
        val liveDataModel = liveDataMap[betItemDetail.value?.betContextId ?: 0]
        // The list holds a single element, so the whole builder bet is shown as one definition.
        val betBuilderConformers = mutableListOf<OpenBetsDefinitionConformer>(OpenBetsBetBuilderBinderModel(
                betItemDetail.value,
                item.settleStatus.getBetStatus(
                    item.isBetBuilder ?: false,
                    item.betDefinitions?.contains(VoidBetDefinitionPredicate) ?: false,
                    item.betDefinitions?.allOpenBetsAreVoid() ?: false,
                    item.getIsWon()
                ),
                with(dataFactory) { item.getBetBuilderItems() },
                LiveGameConformer(
                    isLive = liveDataMap.containsKey(betItemDetail.value?.betContextId),
                    gameType = liveDataModel?.liveData?.gameType,
                    time = liveDataModel?.liveData?.gameInfo,
                    isInPlayPaused = liveDataModel?.liveData?.isInPlayPaused,
                    isInterrupted = liveDataModel?.liveData?.isInterrupted,
                    isInPlay = liveDataModel?.liveData?.isInPlay,
                    phaseCaption = liveDataModel?.liveData?.phaseCaption,
                    elapsedDate = liveDataModel?.liveData.getElapsedDate(),
                    webViewModel = OpenBetsWebViewBinderModel(
                        item = betItemDetail.value,
                        webViewId = key,
                        webViewBackgroundResourceId = R.drawable.shape_rounded_bottom_4dp
                    ),
                    eventInfo = betItemDetail.value?.betContextCaption ?: "",
                    scoreCaption = liveDataModel?.liveData.getEventScore(),
                    stoppageTime = liveDataModel?.liveData?.getStoppageTime()
                ),
                isExpanded = true
        ))
        cell.betDefinitions = betBuilderConformers
        return pair
    }
}
