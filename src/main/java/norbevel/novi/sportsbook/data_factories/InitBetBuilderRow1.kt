/*
 * Turns one open bet-builder bet into the data its open-bets cell shows, as a function from an
 * (item, cell) pair to the same pair. The first bet definition of the item supplies an event
 * context ID, which is looked up in liveDataMap to fill a LiveGameConformer with live state, score
 * and web view toggling. The factory supplies the score list, the bet-builder item list and the
 * expanded state. The cell passed in is filled in place and handed back with the item.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.utils.extensions.allOpenBetsAreVoid
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.getBetStatus
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getIsWon
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

//Construct Bet Builder model
internal class InitBetBuilderRow1(
    private val liveDataMap: Map<Int, OpenBetsLiveDataModel>,
    private val toggledWebViewId: String,
    private val factory: OpenBetsDataFactory
) : (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> {
    /**
     * Builds the live-game view first, then sets the cell's header and its single bet-builder
     * definition, so the definition can carry that view.
     */
    override operator fun invoke(pair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
        val (item, cell) = pair
        // The detail is computed on the first read of detail.value and reused by every later read
        // in this call, so it is resolved once.
        val detail = lazy(InitBetBuilderRowBetItemDetail2(item))
        // The web view ID is the bet ID and the context ID joined by a space, for example bet 42
        // with context 7 gives "42 7". A null context ID is written as "null". The conformer
        // counts as toggled only when this ID equals toggledWebViewId.
        val id = "${item.id} ${detail.value?.betContextId}"
        // A missing context ID falls back to key 0, so a map entry under 0 would be used for such
        // bets.
        val liveGameModel = liveDataMap[detail.value?.betContextId ?: 0]
        val conformer = LiveGameConformer(
            toggledWebViewId == id,
            liveDataMap.containsKey(detail.value?.betContextId),
            liveGameModel?.liveData?.gameType,
            liveGameModel?.liveData?.gameInfo,
            liveGameModel?.liveData?.isInPlayPaused,
            liveGameModel?.liveData?.isInterrupted,
            liveGameModel?.liveData?.isInPlay,
            liveGameModel?.liveData?.phaseCaption,
            (liveGameModel?.liveData).getElapsedDate(),
            OpenBetsWebViewBinderModel(detail.value, id, R.drawable.shape_rounded_bottom_4dp),
            liveGameModel?.liveData?.getStoppageTime(),
            eventInfo = detail.value?.betContextCaption ?: "",
            scoreCaption = (liveGameModel?.liveData).getEventScore(),
            scoreList = factory.createScoreList(
                detail.value?.betContextId?.let {
                    // Passes null to createScoreList when there is no context ID or no live entry
                    // for it.
                    liveDataMap[it]
                },
                detail.value
            )
        )

        // Replaces the header and betDefinitions of the cell instance it was given, so any earlier
        // values of those two fields are lost.
        cell.apply {
            header = OpenBetsHeaderBinderModel(
                data = item,
                userModel = NoviAccountStorage.shared.user
            )
            // getBetBuilderItems is an extension declared on the factory, so the call needs the
            // factory as its receiver.
            val items = with(factory) { item.getBetBuilderItems() }
            betDefinitions = mutableListOf(
                OpenBetsBetBuilderBinderModel(
                    data = detail.value,
                    betStatus = item.settleStatus.getBetStatus(
                        isBetBuilder = item.isBetBuilder ?: false,
                        isOneBetVoid = item.betDefinitions?.contains(
                            predicate = { betItemDetail ->
                                betItemDetail.isEachWay == true && betItemDetail.eventStatus.equals(
                                    "Drawn",
                                    true
                                )
                            }
                        ) ?: false,
                        allBetsAreVoid = item.betDefinitions?.allOpenBetsAreVoid()
                            ?: false,
                        isWon = item.getIsWon()
                    ),
                    items = items,
                    liveGameConformer = conformer,
                    isExpanded = factory.expandedBets[item.id] != false
                )
            )
        }
        // Returns the same cell instance it received, now filled in.
        return Pair(item, cell)
    }
}
