/*
 * Turns an open-bets response into the list of row models a bets screen shows, and keeps the
 * per-screen state (pins, expanded accumulators, open web view, filters, sort order and live event
 * data) that decides how those rows look. parseResponse must run first: it stores the model, syncs
 * cashout and pinned storage, and rebuilds openBetCells with one cell per bet. getViewItems then
 * reads those cells and appends the title, pinned bets, unpinned bets and an empty or
 * page-indicator row to the caller's list. The toggle methods mostly change state read by the next
 * parse or view build.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.ifElse
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import norbevel.novi.sportsbook.utils.extensions.lamda
import norbevel.novi.sportsbook.utils.extensions.noOpCurried
import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutDataManager
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenEmptyBetBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.BottomInfoModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.extensions.addOrRemoveReturn
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.foreachContinued
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getPrice

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.NumberFormat

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Holds no reference to any view; every result leaves through callbacks, returned lambdas or the
 * list passed to getViewItems, so one instance can be rebuilt from a fresh response at any time.
 */
class OpenBetsDataFactory {
    /**
     * Rebuilt on every parse; stays null until the first response, which is why the page-indicator
     * row and getCurrentPageIndex fall back when it is missing.
     */
    private var betsPageIndicatorBinderModel: BetsPageIndicatorBinderModel? = null
    /**
     * Last raw response, set before any parsing step runs, so getSelectedOpenBetItem sees it even
     * if a later step throws.
     */
    var previousOpenModel: OpenBetsModel? = null
        private set

    /**
     * Holds "<betId> <betInstanceId>" or "<betId> <betContextId>" of the one open web view, or
     * null; parsing reads it to mark the matching definition as open.
     */
    private var toggledWebViewId: String? = null
    var openBetsTitleBinderModel = OpenBetsTitleBinderModel(isLiveFilterOn = false, isCashOutFilterOn = false)
        private set

    /**
     * Replaced as a whole on each parse, so per-cell changes such as web view clones or isPinned
     * last only until the next response.
     */
    private var openBetCells = mutableListOf<OpenBetsCell>()
    /**
     * Keyed by bet id; a missing key counts as expanded, both when cells are built and when the
     * state is flipped.
     */
    internal var expandedBets = mutableMapOf<Int, Boolean>()
    /**
     * Its order sets the order of the pinned block in getViewItems.
     */
    internal var pinList = mutableListOf<Int>()
    private var shortSelection = OpenBetsShortType.Time

    private val pinnedStorage = LocalStorage.pinnedBets

    /**
     * Keyed by betContextId, with null ids stored under 0, so several events without an id
     * overwrite each other.
     */
    private var eventsLiveDataMap = mutableMapOf<Int, OpenBetsLiveDataModel>()

    //Parsing
    fun parseResponse(
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        cashoutDelayCallback: (Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit,
        updateOpenBetsCountCallback: (Int) -> Unit
    ): (OpenBetsModel) -> Unit = {
        previousOpenModel = it

        ((updateCashoutManagerData() curriedChain
            updateOpenBetsCountFromResponse(updateOpenBetsCountCallback) curriedChain
            updatePinnedStorage() curriedChain
            setBetsPageIndicator()).compose(
            noOpCurried<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>(eventsLiveDataMap)) curriedChain
            parseCashoutRetryDelay() curriedChain
            populateOpenBetCells(
                NoviAccountStorage.shared.user?.currency,
                buttonClickCallback,
                partialButtonClickCallback,
                cashoutDelayCallback,
                updatePartialCashoutModelReceiptCallback,
                updatePartialCashoutModelCallback,
                toggledWebViewId
            ))(it)
    }

    /**
     * Passes the model through unchanged so the step can sit in the parse chain; its only effect
     * is updating CashoutDataManager.
     */
    private fun updateCashoutManagerData(): (OpenBetsModel) -> OpenBetsModel = { model ->
        CashoutDataManager.updateCashOutInfoAndBoundsFromResponse(model)

        model
    }

    /**
     * A missing openBets section gives a zero delay and an empty sequence, so the cell-building
     * step simply produces no cells.
     */
    private fun parseCashoutRetryDelay(): (Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>>) -> Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> = { (model, liveDataMap) ->
        Triple(
            model.openBets?.cashoutRetryDelay ?: 0L,
            model.openBets?.items?.asSequence() ?: sequenceOf(),
            liveDataMap
        )
    }

    /**
     * The composition tests each bet in turn: a bet in LOADING state fires cashoutDelayCallback
     * with the response's retry delay, an ERROR bet passes through, a receipt-enabled bet fires
     * the receipt callback, and any other bet is pushed to updatePartialCashoutModel before the
     * cell is built. The conditions read CashoutDataManager, so they reflect its state after
     * updateCashoutManagerData ran earlier in the same parse.
     */
    private fun populateOpenBetCells(
        cashoutNumberFormat: NumberFormat?,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        cashoutDelayCallback: (Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit,
        toggledWebViewId: String?
    ): (Triple<Long, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>>) -> Unit = { (cashoutRetryDelay, openBetsSequence, eventsMap) ->
        val composition = ifElse(
            isCashoutDelay() to { item: OpenBetItem ->
                cashoutDelayCallback(cashoutRetryDelay)
                // Returned unchanged so the next step in the chain still receives the bet.
                item
            },
            isCashoutError() to { item: OpenBetItem -> item }
        ).ifElseCurriedChain(
            isCashoutReceipt() to { item: OpenBetItem ->
                updatePartialCashoutModelReceiptCallback(item)
                item
            },
            otherwise = updatePartialCashoutModel(updatePartialCashoutModelCallback)
        ) curriedChain createOpenBetCell(eventsMap, cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback, toggledWebViewId)

        openBetCells = openBetsSequence.mapNotNull(composition).toMutableList()
    }

    /**
     * Counts raw items before any filter, so it can differ from the betsCount later written into
     * the title by getViewItems.
     */
    private fun updateOpenBetsCountFromResponse(updateOpenBetsCountCallback: (Int) -> Unit): (OpenBetsModel) -> OpenBetsModel = { model ->
        updateOpenBetsCountCallback(model.openBets?.items?.size ?: 0)
        model
    }

    /**
     * Replaces the title model with a copy, so any earlier reference to the old title keeps the
     * old count.
     */
    private fun updateOpenBetsCountFromCounter(): (Int) -> Unit = {
        openBetsTitleBinderModel = openBetsTitleBinderModel.copy(betsCount = it)
    }


    /**
     * Drops stored pins whose bet is no longer in the response. When the response has no items,
     * activeIds is null and nothing is removed; any failure is logged to Crashlytics and the model
     * still continues down the chain.
     */
    private fun updatePinnedStorage(): (OpenBetsModel) -> OpenBetsModel = { openBetsModel ->
        try {
            val updatedPinnedOpenBets = pinnedStorage.getUpdatedPinnedOpenBets()
            val activeIds = openBetsModel.openBets?.items?.map { item -> item.id }

            updatedPinnedOpenBets?.forEach { id ->
                if (activeIds != null && !activeIds.contains(id)) {
                    pinnedStorage.forceRemoveItem(id)
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        openBetsModel
    }

    /**
     * The model is handed to BetsPageIndicatorBinderModel whole, so the indicator matches the
     * latest response only.
     */
    private fun setBetsPageIndicator(): (OpenBetsModel) -> OpenBetsModel = { model ->
        betsPageIndicatorBinderModel = BetsPageIndicatorBinderModel(model)
        model
    }

    /**
     * Picks one of two builders by isBetBuilder: bet builders get a header cell, leg rows and the
     * cashout row, other bets get an optional accumulator header plus leg rows. The chosen result
     * then goes through the cashout-row and bottom-info steps; if the conditional chain yields
     * null the bet gets no cell and is dropped by mapNotNull.
     */
    private fun createOpenBetCell(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        cashoutNumberFormat: NumberFormat?,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        toggledWebViewId: String?
    ): (OpenBetItem) -> OpenBetsCell? = { betItem ->
        val isBetBuilder = isBetBuilder()(betItem)
        val betBuilderComposition = initBetBuilderHeader(liveDataMap) curriedChain
            initBetBuilderRow(liveDataMap, toggledWebViewId) curriedChain
            initCashoutButtonRow(cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback)

        mutableListOf(
            isBetBuilder.mySelf() to betBuilderComposition,
            isBetBuilder.myOpposite() to initBetDefinitionsRow(liveDataMap, toggledWebViewId)
        ).pairConditionedCurriedChain()(betItem)
            ?.let(initCashoutButtonRow(cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback))
            ?.let(initBottomInfoRow())
    }

    //Bet Builder Function
    private fun initBetBuilderHeader(liveDataMap: Map<Int, OpenBetsLiveDataModel>): (OpenBetItem) -> Pair<OpenBetItem, OpenBetsCell> =
        fun(openBetItem: OpenBetItem): Pair<OpenBetItem, OpenBetsCell> {
            // Only the first leg is read, since all legs of a bet builder share one event.
            val betItemDetail by lazy { openBetItem.betDefinitions?.firstOrNull() }
            // Uses the event id rather than a leg id, so the header web view has its own id; bet
            // 42 on context 7 gives "42 7".
            val accumulatorId = "${openBetItem.id} ${betItemDetail?.betContextId}"
            // Defaults to expanded; the same flag picks the up or down arrow below.
            val isToggled = expandedBets.getOrDefault(openBetItem.id, true)
            // A bet with no legs looks up key 0, which only matches live data stored without a
            // context id.
            val eventLiveData = liveDataMap[betItemDetail?.betContextId ?: 0]
            // Price and returns are kept as numbers for the MaxBet and MaxReturn sorts.
            val header = Pair(openBetItem, OpenBetsCell(openBetItem.id, betPriceNum = openBetItem.getPrice(), betReturnsNum = openBetItem.betReturns?.toFloat()))

            header.second.betBuilderCell = EventBetBuilderBinderModel(
                LiveGameConformer(
                    webViewToggle = toggledWebViewId == accumulatorId,
                    gameType = eventLiveData?.liveData?.gameType,
                    time = eventLiveData?.liveData?.gameInfo,
                    isInPlayPaused = eventLiveData?.liveData?.isInPlayPaused,
                    isInterrupted = eventLiveData?.liveData?.isInterrupted,
                    isInPlay = eventLiveData?.liveData?.isInPlay,
                    phaseCaption = eventLiveData?.liveData?.phaseCaption,
                    elapsedDate = eventLiveData?.liveData.getElapsedDate(),
                    webViewModel = OpenBetsWebViewBinderModel(betItemDetail, accumulatorId, R.drawable.shape_rounded_bottom_4dp),
                    eventInfo = betItemDetail?.betContextCaption ?: "",
                    scoreCaption = eventLiveData?.liveData.getEventScore(),
                    stoppageTime = eventLiveData?.liveData?.getStoppageTime(),
                    isLive = liveDataMap.containsKey(betItemDetail?.betContextId)
                ),
                openBetItem,
                NoviAccountStorage.shared.user,
                isToggled,
                betItemDetail,
                if (isToggled) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey,
                pinList.contains(openBetItem.id)
            )
            // The leg rows are added later by initBetBuilderRow on this same cell.
            return header
        }

    /**
     * Bet builder legs are built by the same code as ordinary legs.
     */
    private fun initBetBuilderRow(liveDataMap: Map<Int, OpenBetsLiveDataModel>, toggledWebViewId: String?): (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> =
        fun(existing: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> =
            initBetDefinitions(liveDataMap, toggledWebViewId)(existing)

    /**
     * Fills cell.betDefinitions in place and returns the same pair, so callers may ignore the
     * return value. Each leg gets its own web view id, for example "42 3" for bet 42, leg instance
     * 3, and its own live data looked up by context id. isLast compares legs by equality with the
     * last element.
     */
    private fun initBetDefinitions(liveDataMap: Map<Int, OpenBetsLiveDataModel>, toggledWebViewId: String?): (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> =
        fun(pair: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
            val (item, cell) = pair

            cell.betDefinitions = item.betDefinitions
                ?.map {
                    val accordionId = "${item.id} ${it.betInstanceId}"
                    val eventLiveData = liveDataMap[it.betContextId]
                    val eventScoreList = createScoreList(eventLiveData, it)

                    OpenBetsDefinitionBinderModel(
                        data = it,
                        betItem = item,
                        betId = item.id,
                        liveGameConformer = LiveGameConformer(
                            webViewToggle = toggledWebViewId == accordionId,
                            isLive = liveDataMap.containsAny(sequenceOf(it.betContextId)),
                            gameType = eventLiveData?.liveData?.gameType,
                            time = eventLiveData?.liveData?.gameInfo,
                            isInPlayPaused = eventLiveData?.liveData?.isInPlayPaused ?: false,
                            isInterrupted = eventLiveData?.liveData?.isInterrupted ?: false,
                            isInPlay = eventLiveData?.liveData?.isInPlay ?: false,
                            phaseCaption = eventLiveData?.liveData?.phaseCaption,
                            elapsedDate = eventLiveData?.liveData.getElapsedDate(),
                            webViewModel = OpenBetsWebViewBinderModel(it, accordionId, R.drawable.shape_rounded_at_60_opacity),
                            stoppageTime = eventLiveData?.liveData?.getStoppageTime(),
                            eventInfo = it.betContextCaption ?: "",
                            scoreCaption = eventLiveData?.liveData.getEventScore(),
                            scoreList = eventScoreList
                        ),
                        price = item.getPrice(NoviAccountStorage.shared.user),
                        returns = item.getReturns(NoviAccountStorage.shared.user),
                        isInAccumulator = (item.betDefinitions?.size ?: 0) > 1,
                        isLast = it == item.betDefinitions?.lastOrNull(),
                        isPinned = pinList.contains(item.id)
                    )
                }
                ?.toMutableList()

            // A bet with null betDefinitions leaves the cell with null legs, which the view
            // builder then skips.
            return pair
        }

    /**
     * Used for every bet that is not a bet builder; single bets get no header cell.
     */
    private fun initBetDefinitionsRow(liveDataMap: Map<Int, OpenBetsLiveDataModel>, toggledWebViewId: String?): (OpenBetItem) -> Pair<OpenBetItem, OpenBetsCell> =
        fun(openBetItem: OpenBetItem): Pair<OpenBetItem, OpenBetsCell> {
            // Two or more legs, e.g. three legs on different events, make an accumulator; one leg
            // does not.
            val isAccumulator = (openBetItem.betDefinitions?.size ?: 0) > 1
            val cell = OpenBetsCell(
                openBetItem.id,
                isPinned = pinList.contains(openBetItem.id),
                betPriceNum = openBetItem.getPrice(),
                betReturnsNum = openBetItem.betReturns?.toFloat()
            )

            if (isAccumulator) {
                // Like the bet builder header, an accumulator without an entry in expandedBets
                // counts as expanded.
                val isExpanded = expandedBets[openBetItem.id] ?: true
                cell.accumulatorCell = EventAccumulatorBinderModel(
                    openBetItem,
                    NoviAccountStorage.shared.user,
                    isExpanded,
                    pinList.contains(openBetItem.id),
                    if (isExpanded) R.color.colorPrimaryGrey60Opacity else R.color.colorPrimaryGreyDark,
                    false
                )
            }

            // initBetDefinitions mutates this cell, so returning the original pair already carries
            // the legs.
            val pair = Pair(openBetItem, cell)
            initBetDefinitions(liveDataMap, toggledWebViewId)(pair)
            return pair
        }

    // A bet builder has several legs, all on the same event
    private fun isBetBuilder(): (OpenBetItem) -> Boolean = { openBetItem ->
        val betDefinitions = openBetItem.betDefinitions.orEmpty()
        betDefinitions.size > 1 && betDefinitions.all { it.betContextId == betDefinitions.first().betContextId }
    }

    /**
     * The button is built by InitCashoutButtonRow on a fresh copy of the cell.
     */
    private fun initCashoutButtonRow(cashoutNumberFormat: NumberFormat?, buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit, partialButtonClickCallback: (PartialCashoutModel) -> Unit): (Pair<OpenBetItem, OpenBetsCell>) -> Pair<OpenBetItem, OpenBetsCell> =
        fun(openBetItem: Pair<OpenBetItem, OpenBetsCell>): Pair<OpenBetItem, OpenBetsCell> {
            val (item, cell) = openBetItem
            // The button is set on a copy, so the cell passed in is left unchanged.
            return InitCashoutButtonRow(cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback)(Pair(item, cell.copy()))
        }

    /**
     * Final step of the cell chain: it reduces the pair to the cell that is kept.
     */
    private fun initBottomInfoRow(): (Pair<OpenBetItem, OpenBetsCell>) -> OpenBetsCell = InitBottomInfoRow

    /**
     * Only bets with an entry in CashoutDataManager.partialCashoutMap trigger the callback; others
     * pass through unchanged.
     */
    private fun updatePartialCashoutModel(updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit): (OpenBetItem) -> OpenBetItem =
        fun(item: OpenBetItem): OpenBetItem {
            CashoutDataManager.partialCashoutMap[item]?.also {
                updatePartialCashoutModelCallback.invoke(it)
            }
            return item
        }

    /**
     * Scans every entry of betIdMap, so the cost grows with the number of tracked bets.
     */
    private fun isCashoutDelay(): (OpenBetItem) -> Boolean = { openBetItem ->
        openBetItem.id.let { id ->
            CashoutDataManager.betIdMap
                .any { (betId, state) ->
                    betId == id && state == CashoutStates.LOADING
                }
        }
    }

    /**
     * Both maps must agree: a receipt model must exist and the bet id must be registered for the
     * receipt callback.
     */
    private fun isCashoutReceipt(): (OpenBetItem) -> Boolean = { openBetItem ->
        CashoutDataManager.enableCashoutReceiptMap[openBetItem] != null && CashoutDataManager.cashoutReceiptCallbackSet.contains(openBetItem.id)
    }

    /**
     * Same scan as isCashoutDelay but for ERROR.
     */
    private fun isCashoutError(): (OpenBetItem) -> Boolean = { openBetItem ->
        openBetItem.id.let { id ->
            CashoutDataManager.betIdMap
                .any { (betId, state) ->
                    betId == id && state == CashoutStates.ERROR
                }
        }
    }

    private fun OpenBetItem.getBetBuilderContextID(): Int {
        return betDefinitions?.firstOrNull()?.betContextId ?: -1
    }

    /**
     * True if any of the ids has a non-null entry; a null sequence gives false.
     */
    private fun Map<Int, OpenBetsLiveDataModel>.containsAny(betContextIds: Sequence<Int>?): Boolean {
        return betContextIds?.firstOrNull { this[it] != null } != null
    }

    /**
     * Builds the timeline rows of a bet builder: for three legs, the first row hides its top line,
     * the last hides its bottom line, and the middle shows both. Only the first row can show the
     * live icon. A null result shows no icon, Won and Void get their own icons, and any other
     * result gets the lost icon.
     */
    internal fun OpenBetItem.getBetBuilderItems(): MutableList<OpenBetsBetBuilderItemModel> {
        return betDefinitions
            ?.mapIndexed { index, betDefinitions ->
                val isLastItem = this.betDefinitions?.let { index == it.lastIndex } == true
                OpenBetsBetBuilderItemModel(
                    caption = betDefinitions.betTypeCaption ?: "",
                    prediction = betDefinitions.predictionCaption ?: "",
                    circleSize = dpToPx(7f),
                    topLineVisibility = if (index == 0) View.INVISIBLE else View.VISIBLE,
                    bottomLineVisibility = if (isLastItem) View.INVISIBLE else View.VISIBLE,
                    liveIconVisibility = if (index == 0 && betDefinitions.currentIsLive == true) View.VISIBLE else View.GONE,
                    resultIcon = betDefinitions.result?.let {
                        if (it == BetResult.Won) {
                            R.drawable.ic_won
                        } else if (it == BetResult.Void) {
                            R.drawable.ic_void
                        } else {
                            R.drawable.ic_lost
                        }
                    },
                    betInstanceId = betDefinitions.betInstanceId,
                    betContextId = betDefinitions.betContextId,
                    betContextTypeSysname = betDefinitions.betContextTypeSysname,
                    placementPrice = betDefinitions.placementPrice
                )
            }?.toMutableList() ?: mutableListOf()
    }

    //Populate View Items functions

    fun getViewItems(): (MutableList<Any>) -> MutableList<Any> = { viewItems: MutableList<Any> ->
        var betsCount = 0
        val unPinnedOpenBets = mutableListOf<Any>()
        val pinnedOpenBets = mutableListOf<Any>()
        val pinnedOpenBetCells = mutableListOf<OpenBetsCell>()

        val headerBetAccumulatorVar = cashOutFilterStateCheck(openBetsTitleBinderModel.isCashOutFilterOn) curriedChain
            liveFilterStateCheck(openBetsTitleBinderModel.isLiveFilterOn) curriedChain
            addAccumulatorToViewItems() curriedChain
            addBetBuilderheaderToViewItems() curriedChain
            addBetDefinitionsToViewItems() curriedChain
            addButtonToViewItems() curriedChain
            addBottomInfoViewItem() curriedChain { betsCount++ }

        pinList.mapNotNullTo(pinnedOpenBetCells) { id -> openBetCells.firstOrNull { it.openBetId == id } }
        pinnedOpenBetCells.forEach {
            // The flag is set on the shared cell, so it stays set until the next parse rebuilds
            // the cells.
            it.isPinned = true
            // Pinned bets are laid out in pinList order, before any sort is applied.
            headerBetAccumulatorVar(it to pinnedOpenBets)
        }

        var areAllExpanded = true
        var areAllCollapsed = true

        openBetCells.foreachContinued({ cell ->
            if (cell.accumulatorCell?.isExpanded ?: cell.betBuilderCell?.isExpanded ?: true) {
                areAllCollapsed = false
            } else {
                areAllExpanded = false
            }
        }, { cell -> cell.accumulatorCell == null && cell.betBuilderCell == null })

        if (areAllExpanded) {
            // When some headers are expanded and some collapsed, neither branch runs and the title
            // keeps its previous value.
            openBetsTitleBinderModel = openBetsTitleBinderModel.copy(areAllExpanded = true)
        }
        if (areAllCollapsed) {
            openBetsTitleBinderModel = openBetsTitleBinderModel.copy(areAllExpanded = false)
        }

        openBetCells
            .let(shortOpenBets(shortSelection))
            .foreachContinued(
                { headerBetAccumulatorVar(it to unPinnedOpenBets) },
                // Pinned bets are already listed above
                { pinList.contains(it.openBetId) }
            )

        updateOpenBetsCountFromCounter()(betsCount)
        addUserBetsTitleBinderToViewItems()(viewItems)
        viewItems.addAll(pinnedOpenBets)
        viewItems.addAll(unPinnedOpenBets)

        ifElse(
            areViewItemsEmpty() to addEmptyModelToViewItems(openBetsTitleBinderModel),
            otherwise = addPageIndicatorToViewItems()
        )(viewItems)
    }

    private fun addAccumulatorToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        eventCell.accumulatorCell?.also { accumulatorCell ->
            viewItems.let {
                it.add(accumulatorCell)
            }
        }
        eventCell to viewItems
    }

    private fun addBetBuilderheaderToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        eventCell.betBuilderCell?.also {
            viewItems.add(it)
        }
        eventCell to viewItems
    }

    private fun addBottomInfoViewItem(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        eventCell.bottomInfo?.also {
            viewItems.add(it)
        }
        eventCell to viewItems
    }

    private fun addButtonToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        eventCell.button?.also {
            viewItems.add(it)
        }
        eventCell to viewItems
    }

    /**
     * Only accumulatorCell.isExpanded is checked; cells without an accumulator header, bet
     * builders included, always show their legs.
     */
    private fun addBetDefinitionsToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        // Legs of a collapsed accumulator stay hidden
        if (eventCell.accumulatorCell?.isExpanded != false) {
            eventCell.betDefinitions?.also {
                viewItems.addAll(it)
            }
        }
        eventCell to viewItems
    }

    private fun addHeaderToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        (eventCell.accumulatorCell ?: eventCell.betBuilderCell)?.also {
            viewItems.add(it)
        }
        eventCell to viewItems
    }

    private fun addCollapsedToViewItems(): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { (eventCell, viewItems) ->
        eventCell.accumulatorCell?.takeIf { !it.isExpanded }?.also {
            viewItems.add(it)
        }
        eventCell to viewItems
    }

    private fun isInCollapsed(collapsedBetIds: List<Int>): (Pair<OpenBetsCell, MutableList<Any>>) -> Boolean = { (eventCell, _) ->
        collapsedBetIds.contains(eventCell.openBetId)
    }

    /**
     * The current title model goes into the empty row so it can show the same filter state.
     */
    private fun addEmptyModelToViewItems(titleModel: OpenBetsTitleBinderModel): (MutableList<Any>) -> MutableList<Any> = { viewItems ->
        viewItems.apply {
            add(OpenEmptyBetBinderModel(titleModel))
        }
    }

    /**
     * Adds nothing before the first parse.
     */
    private fun addPageIndicatorToViewItems(): (MutableList<Any>) -> MutableList<Any> = { viewItems ->
        viewItems.apply {
            betsPageIndicatorBinderModel?.also { add(it) }
        }
    }

    /**
     * Adds the current title model itself, not a copy.
     */
    private fun addUserBetsTitleBinderToViewItems(): (MutableList<Any>) -> MutableList<Any> = { viewItems ->
        viewItems.apply {
            add(openBetsTitleBinderModel)
        }
    }

    //Other functions

    fun updateEventLiveData(): (OpenBetsLiveDataModel) -> Unit = { eventData ->
        eventsLiveDataMap[eventData.betContextId ?: 0] = eventData
    }

    /**
     * Only legs with currentIsLive true count, and null counts as false; a context shared by
     * several bets appears once in the set.
     */
    fun getLiveGamesBetContextId(): (OpenBetsModel) -> Set<Int> = { openBetsModel ->
        openBetsModel.openBets?.items
            ?.mapNotNull { item ->
                item.betDefinitions?.mapNotNull {
                    it.takeIf { it.currentIsLive ?: false }?.betContextId
                }
            }
            ?.flatten()
            ?.toMutableSet()
            ?: mutableSetOf()
    }

    /**
     * Replaces the whole map, so events missing from the new array lose their live data.
     */
    fun updateLiveDataMap(): (Array<OpenBetsLiveDataModel>) -> Unit = { eventsResponse ->
        eventsLiveDataMap.clear()
        eventsResponse.onEach {
            eventsLiveDataMap[it.betContextId ?: 0] = it
        }
    }

    /**
     * An empty set gives false, so no refresh is requested when there are no live events.
     */
    fun missingLiveDataFrom(betContextIds: Set<Int>): Boolean {
        return betContextIds.any { !eventsLiveDataMap.containsKey(it) }
    }

    /**
     * Returns the map's own key view, so it changes when the map is cleared or refilled.
     */
    fun getSavedLiveDataBetcontextIds(): Set<Int> = eventsLiveDataMap.keys

    fun clearLiveDataMap() {
        eventsLiveDataMap.clear()
    }

    /**
     * Without live data the list is empty. A present result list, even an empty one, is mapped
     * pair by pair and the fallback is not used. Otherwise one row is built from the first home
     * and away scores. Every row carries the leg's isSuspended flag.
     */
    internal fun createScoreList(eventData: OpenBetsLiveDataModel?, openBetRow: OpenBetItemDetail?): List<OpenBetsScoreDefinitionViewModel> {

        if (eventData == null) {
            return emptyList()
        }

        // Try to build the list from the result list first else create it from the first home and away scores
        eventData.liveData?.openBetsResultList?.let { resultList ->
            return resultList.map { pair ->
                val homeScoreResult: String? = pair.first
                val awayScoreResult: String? = pair.second
                OpenBetsScoreDefinitionViewModel(homeScoreResult, awayScoreResult, openBetRow?.isSuspended)
            }
        }

        return listOf(
            OpenBetsScoreDefinitionViewModel(
                eventData.liveData?.teamHomeScore?.firstOrNull(),
                eventData.liveData?.teamAwayScore?.firstOrNull(),
                openBetRow?.isSuspended
            )
        )
    }

    /**
     * A bet with no entry counts as expanded, so its first toggle stores false. The cells update
     * only when the next parse reads expandedBets.
     */
    fun accumulatorExpandStateToggle(): (Int) -> Unit = { openBetId ->
        expandedBets[openBetId] = !(expandedBets[openBetId] ?: true)
    }

    //Toggle functions

    fun toggleWebView(): (String?) -> Unit = { accordionID ->
        val isToggled = accordionID == toggledWebViewId

        val webViewToggles = mutableListOf(
            lamda { definition: OpenBetsDefinitionConformer -> definition.webViewModel != null } to
                lamda { definition: OpenBetsDefinitionConformer ->
                    definition.clone(!isToggled && definition.webViewModel?.webViewId == accordionID)
                },
            lamda { definition: OpenBetsDefinitionConformer -> definition.webViewModel == null } to hideWebView()
        )

        // Applies the action of the first matching condition
        val toggleWebViewComposition = { definition: OpenBetsDefinitionConformer ->
            webViewToggles.firstOrNull { (condition, _) -> condition(definition) }?.second?.invoke(definition) ?: definition
        }

        openBetCells
            .asSequence()
            .forEach {
                // The leg list is replaced with clones rather than changed in place.
                it.betDefinitions = it.betDefinitions
                    ?.asSequence()
                    ?.map(toggleWebViewComposition)
                    ?.toMutableList()
            }

        toggledWebViewId = if (isToggled) null else accordionID
    }

    /**
     * Clears toggledWebViewId as a side effect, but toggleWebView overwrites the field again at
     * its end.
     */
    private fun hideWebView(): (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer = { definition ->
        toggledWebViewId = null
        definition.clone(false)
    }

    /**
     * Closes every leg web view in the current cells; toggledWebViewId keeps its value, and the
     * next parse builds cells from it.
     */
    fun clearWebView() {
        val toggleWebViewComposition = { definition: OpenBetsDefinitionConformer -> definition.clone(false) }

        openBetCells
            .asSequence()
            .forEach {
                it.betDefinitions = it.betDefinitions
                    ?.asSequence()
                    ?.map(toggleWebViewComposition)
                    ?.toMutableList()
            }
    }

    /**
     * A null id is ignored; the returned flag from addOrRemoveReturn is passed on as the new
     * pinned state for storage.
     */
    fun pinToggle(): (Int?) -> Unit = { openBetId ->
        if (openBetId != null) {
            val isPinned = pinList.addOrRemoveReturn(openBetId)
            pinnedStorage.togglePinned(openBetId, isPinned)
        }
    }

    /**
     * Returns its input so the call can sit in a chain; the filter applies on the next
     * getViewItems.
     */
    fun toggleLiveFilter(): (Boolean) -> Boolean = { liveFilterOn: Boolean ->
        openBetsTitleBinderModel = openBetsTitleBinderModel.copy(isLiveFilterOn = liveFilterOn)
        liveFilterOn
    }

    /**
     * Same pattern as toggleLiveFilter for the cashout filter.
     */
    fun toggleCashOutFilter(): (Boolean) -> Boolean = { CashOutFilterOn: Boolean ->
        openBetsTitleBinderModel = openBetsTitleBinderModel.copy(isCashOutFilterOn = CashOutFilterOn)
        CashOutFilterOn
    }

    /**
     * Only bets with an accumulator or bet builder header get an entry. Cells keep their old state
     * until the next parse, but the title flag changes at once.
     */
    fun expandCollapseBets(): (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit = { (_, collapseValue) ->
        openBetCells
            .foreachContinued({
                expandedBets[it.openBetId] = collapseValue == LeagueToggleState.EXPANDED
            }, { it.accumulatorCell == null && it.betBuilderCell == null })
        openBetsTitleBinderModel = openBetsTitleBinderModel.copy(areAllExpanded = (collapseValue == LeagueToggleState.EXPANDED))
    }

    // Bets filtered out are written to a throwaway list
    private fun cashOutFilterStateCheck(state: Boolean): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { cell: Pair<OpenBetsCell, MutableList<Any>> ->
        cell.takeIf { event -> !state || event.first.hasCashOutEnabled() }
            ?: (cell.first to mutableListOf())
    }

    // Bets filtered out are written to a throwaway list
    private fun liveFilterStateCheck(state: Boolean): (Pair<OpenBetsCell, MutableList<Any>>) -> Pair<OpenBetsCell, MutableList<Any>> = { cell: Pair<OpenBetsCell, MutableList<Any>> ->
        cell.takeIf { event -> !state || event.first.hasLiveItem() }
            ?: (cell.first to mutableListOf())
    }

    /**
     * Both sorts are stable and descending; a null price or returns value sorts after all numbers.
     */
    private fun shortOpenBets(shortType: OpenBetsShortType): (List<OpenBetsCell>) -> List<OpenBetsCell> = { openBetCells ->
        when (shortType) {
            OpenBetsShortType.MaxBet -> openBetCells.sortedByDescending { it.betPriceNum }
            OpenBetsShortType.MaxReturn -> openBetCells.sortedByDescending { it.betReturnsNum }
            else -> openBetCells
        }
    }

    /**
     * Reads the cells from the last parse, so changes made after it, such as web view clones, are
     * visible.
     */
    fun getSelectedOpenBet(): (Int?) -> OpenBetsCell? = { openBetId ->
        openBetCells.find { it.openBetId == openBetId }
    }

    /**
     * Reads the raw item from the last stored response, not from the built cells.
     */
    fun getSelectedOpenBetItem(): (Int?) -> OpenBetItem? = { openBetId ->
        previousOpenModel?.openBets?.items?.find { it.id == openBetId }
    }

    /**
     * Gives 0 until the first parse sets the indicator.
     */
    fun getCurrentPageIndex(): (Unit) -> Int = { betsPageIndicatorBinderModel?.pageIndex ?: 0 }

    fun setPinnedOpenBets(listOfSavedPinnedOpenBets: MutableList<Int>?) {
        // A null argument keeps the current list; a non-null list is stored as the same object, so
        // changes through pinToggle also show in the caller's list.
        pinList = listOfSavedPinnedOpenBets ?: return
    }

    fun shortBetsPosition(position: Int) {
        // Positions 0, 1 and 2 map to Time, MaxBet and MaxReturn; any other value falls back to
        // Time.
        shortSelection = when (position) {
            0 -> OpenBetsShortType.Time
            1 -> OpenBetsShortType.MaxBet
            2 -> OpenBetsShortType.MaxReturn
            else -> OpenBetsShortType.Time

        }
        // The title keeps the chosen sort so the spinner shows it; the new order applies on the
        // next getViewItems.
        openBetsTitleBinderModel = openBetsTitleBinderModel.copy(selectedSpinnerPosition = shortSelection)
    }
}
