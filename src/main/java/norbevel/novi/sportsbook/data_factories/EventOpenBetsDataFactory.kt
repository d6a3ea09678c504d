/*
 * Turns an open-bets response into cell models for an event screen, then flattens those cells into
 * a list of view items. The returned parser stores the response and passes every item to
 * CashoutManager. It reports the bet count, runs each item through the cashout-state callbacks and
 * builds one EventOpenBetsCell per item, choosing a bet-builder or an accumulator layout. Cells
 * read state held here when they are built: live data keyed by bet context id, expanded bet ids
 * and the id of the open web view. getViewItems only reads the cells from the last parsed
 * response, and toggleWebView edits those cells in place.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.lamda
import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.ifElse
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import norbevel.novi.sportsbook.utils.extensions.noOpCurried
import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonConformer
import norbevel.novi.sportsbook.models.userbets.openbets.EventOpenBetsColorConformer
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.getPartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import java.text.NumberFormat

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Most public members return functions rather than acting directly, so each one takes effect only
 * when the returned lambda is invoked.
 */
class EventOpenBetsDataFactory {

    private var betsPageIndicatorBinderModel: BetsPageIndicatorBinderModel? = null
    /**
     * Set to each response at the very start of the returned parser, before the cells are rebuilt
     * from it.
     */
    private var previousOpenModel: OpenBetsModel? = null

    /**
     * Replaced as a whole by each parsed response; toggleWebView rewrites the betDefinitions of
     * these cells in place, and getViewItems walks them in list order.
     */
    private var openBetCells: MutableList<EventOpenBetsCell> = mutableListOf()

    /**
     * Bet ids toggled by toggleCollapseState; each id appears at most once because an id already
     * present is removed instead of added again.
     */
    internal var collapsedBetIds: MutableList<Int> = mutableListOf()

    /**
     * Bet id to expanded flag, where a missing id counts as collapsed. It is read only while cells
     * are built, so a toggle shows up in the cells of the next parsed response, not in the
     * existing ones.
     */
    private var expandedBets: MutableMap<Int, Boolean> = mutableMapOf()


    /**
     * Live game data keyed by bet context id, with key 0 holding data that has no context id; read
     * while cells are built to fill each LiveGameConformer.
     */
    private var liveDataMap: MutableMap<Int, OpenBetsLiveDataModel> = mutableMapOf()

    /**
     * Null until the returned parser from parseResponse has run at least once.
     */
    fun getPreviousOpenModel() = previousOpenModel

    /**
     * Stores the response and rebuilds the open bet cells from it.
     */
    fun parseResponse(
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit,
        partialButtonClickCallback: PartialCashoutModel.() -> Unit,
        cashoutDelayCallback: (cashoutRetryDelayInSecond: Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (newValue: OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: PartialCashoutModel.() -> Unit,
        updateOpenBetsCountCallback: (openBetCount: Int) -> Unit
    ): (OpenBetsModel) -> Unit = {
        previousOpenModel = it
        updateCashoutManagerData()
            .curriedChain(updateOpenBetsCountFromResponse(updateOpenBetsCountCallback))
            .curriedChain(setBetsPageIndicator())
            .compose(noOpCurried(liveDataMap))
            .curriedChain(parseCashoutRetryDelay())
            .curriedChain(
                populateOpenBetCells(
                    cashoutNumberFormat = NoviAccountStorage.shared.user?.currency,
                    buttonClickCallback,
                    partialButtonClickCallback,
                    cashoutDelayCallback,
                    updatePartialCashoutModelReceiptCallback,
                    updatePartialCashoutModelCallback
                )
            )
            .invoke(it)
    }

    /**
     * Clears only the expand flags. Collapsed ids, live data, the open web view id and the built
     * cells stay as they are, and the cells reflect the cleared flags only once they are rebuilt.
     */
    fun reset() {
        expandedBets.clear()
    }

    /**
     * Flattens the open bet cells into the list of view items.
     */
    fun getViewItems(): (MutableList<Any>) -> MutableList<Any> = {
        val emptyList = mutableListOf<Any>()

        val addOpenBetCellItems = addHeaderToViewItems()
            .curriedChain(addAccumulatorToViewItems())
            .curriedChain(addBetBuilderheaderToViewItems())
            .curriedChain(addBetDefinitionsToViewItems())
            .curriedChain(addBetItemInfoItems())
            .curriedChain(addButtonToViewItems())

        for (openBetCell in openBetCells.asSequence())
            addOpenBetCellItems(Pair(openBetCell, emptyList))

        it.addAll(emptyList)

        it
    }

    /**
     * Id of the web view to show open, written as bet id, a space, then bet context id (bet 42 on
     * context 7 gives "42 7"); null means none. Cell builders compare against it, so the open
     * state survives a rebuild.
     */
    internal var toggledWebViewId: String? = null

    /**
     * Compares the definition's web view id with the given one; with a null id this also matches a
     * definition whose web view model or id is null.
     */
    private fun hasWebViewWithId(webViewId: String?): (OpenBetsDefinitionConformer) -> Boolean =
        { it.webViewModel?.webViewId == webViewId }

    /**
     * Clones the definition with its web view toggle set to the given flag; the clone replaces the
     * original in the cell's list.
     */
    private fun toggleWebView(toggle: Boolean): (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer =
        { it.clone(toggle) }

    /**
     * True when the definition's web view is currently shown; a definition without live game data
     * counts as closed.
     */
    private fun webViewIsOpen(): (OpenBetsDefinitionConformer) -> Boolean =
        { it.liveGameConformer?.webViewToggle == true }

    /**
     * Closes the web view and clears toggledWebViewId as a side effect; toggleWebView() writes the
     * field again after its loop, so this clearing only lasts while the mapping runs.
     */
    private fun hideWebView(): (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer = {
        toggledWebViewId = null
        it.clone(false)
    }

    /**
     * Opens the web view with the given id and closes any other open one. A definition with that
     * id is cloned with its toggle set to whether the id is non-null, and an open definition with
     * another id goes through hideWebView. Example: with "42 7" open, calling with "42 9" closes
     * "42 7", opens "42 9" and leaves the field at "42 9". The field is written last because
     * hideWebView clears it during the loop.
     */
    fun toggleWebView(): (String?) -> Unit = {
        val toggleDefinition = ifElse(
            Pair(hasWebViewWithId(it), toggleWebView(it != null)),
            Pair(webViewIsOpen(), hideWebView())
        )
        for (openBetsCell in openBetCells.asSequence()) {
            // toMutableList consumes the lazy sequence, so every mapping, including hideWebView's
            // side effect, runs here; a cell whose definitions are null stays null.
            openBetsCell.betDefinitions = openBetsCell.betDefinitions?.asSequence()?.map(toggleDefinition)?.toMutableList()
        }
        toggledWebViewId = it
    }

    /**
     * A present id is removed and an absent one added, so two calls with the same id restore the
     * original list.
     */
    fun toggleCollapseState(): (Int) -> Unit = ifElse(
        Pair<(Int) -> Boolean, (Int) -> Unit>(
            { collapsedBetIds.contains(it) },
            { collapsedBetIds.remove(it) }
        )
    ) { collapsedBetIds.add(it) }

    /**
     * Flips the flag for one bet id. A missing entry counts as false, so the first call marks the
     * bet expanded. Cells already built keep their old state until the next rebuild.
     */
    fun accumulatorExpandStateToggle(): (ref: Int) -> Unit = {
        expandedBets[it] = !(expandedBets[it] ?: false)
    }

    /**
     * Gathers the distinct bet context ids of every definition of every open bet. A null
     * definition list adds nothing, and a null item list gives an empty set.
     */
    fun getLiveGamesBetContextId(): (OpenBetsModel) -> Set<Int> = { model ->
        model.openBetItems?.asSequence()?.flatMap { item ->
            item.betDefinitions?.asSequence()?.map {
                it.betContextId
            } ?: sequenceOf()
        }?.toSet() ?: setOf()
    }

    /**
     * Replaces the whole map with the given array. Entries without a bet context id land under key
     * 0, and when two entries share an id, the later one in the array wins.
     */
    fun updateLiveDataMap(): (Array<OpenBetsLiveDataModel>) -> Unit = {
        liveDataMap.clear()
        it.forEach { liveDataModel ->
            liveDataMap[liveDataModel.betContextId ?: 0] = liveDataModel
        }
    }

    /**
     * Inserts or overwrites a single entry and leaves the rest of the map untouched; a missing bet
     * context id again maps to key 0.
     */
    fun updateEventLiveData() : (model: OpenBetsLiveDataModel) -> Unit = {
        liveDataMap[it.betContextId ?: 0] = it;
    }

    /**
     * Returns the map's live key view rather than a copy, so later updates or clearLiveDataMap
     * change what a caller holding it sees.
     */
    fun getLiveEventsBetcontextIds(): Set<Int> {
        return liveDataMap.keys
    }

    /**
     * Cells already built keep their live values; only cells built afterwards see the empty map.
     */
    fun clearLiveDataMap() {
        liveDataMap.clear()
    }

    /**
     * Unpacks the response for populateOpenBetCells. A missing response-level retry delay becomes
     * 0 and a missing item list becomes an empty sequence; the live data map is passed through
     * unchanged.
     */
    private fun parseCashoutRetryDelay(): (Pair<OpenBetsModel, MutableMap<Int, OpenBetsLiveDataModel>>) -> Triple<Long, Sequence<OpenBetItem>, MutableMap<Int, OpenBetsLiveDataModel>> =
        {
            Triple(
                it.first.retryDelayInSeconds ?: 0L, it.first.openBetItems.orEmpty().asSequence(), it.second
            )
        }

    /**
     * Hands all open bet items, or an empty list when there are none, to CashoutManager before any
     * cell is built, then passes the model on unchanged.
     */
    private fun updateCashoutManagerData(): (OpenBetsModel) -> OpenBetsModel = {
        CashoutManager.setData(it.openBetItems.orEmpty())
        it
    }

    /**
     * Last step of the parser. Each item first passes through the cashout-state conditions (delay,
     * error, receipt, otherwise a partial cashout update). Their branches only invoke callbacks
     * and return the item unchanged. The item then goes into createOpenBetCell, and the resulting
     * list replaces openBetCells. The error branch calls nothing.
     */
    private fun populateOpenBetCells(
        cashoutNumberFormat: NumberFormat?,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit,
        partialButtonClickCallback: PartialCashoutModel.() -> Unit,
        cashoutDelayCallback: (cashoutRetryDelayInSecond: Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (newValue: OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: PartialCashoutModel.() -> Unit
    ): (Triple<Long, Sequence<OpenBetItem>, MutableMap<Int, OpenBetsLiveDataModel>>) -> Unit =
        { triple ->
            val (cashoutRetryDelay, openBetItems, liveData) = triple
            val composition = ifElse(
                Pair(
                    isCashoutDelay(),
                    { item: OpenBetItem ->
                        cashoutDelayCallback(cashoutRetryDelay)
                        // Reports the response-level delay from parseCashoutRetryDelay, not the
                        // item's own cashoutRetryDelayInSeconds that isCashoutDelay tests; a null
                        // response delay arrives here as 0.
                        item
                    }
                ),
                Pair(
                    isCashoutError(),
                    { item: OpenBetItem -> item }
                )
            ).ifElseCurriedChain(
                Pair(
                    isCashoutReceipt(),
                    { item: OpenBetItem ->
                        updatePartialCashoutModelReceiptCallback(item)
                        // Returning the item lets the chain go on to build this bet's cell after
                        // the receipt has been handed over.
                        item
                    }
                ),
                otherwise = updatePartialCashoutModel(updatePartialCashoutModelCallback)
            )
            openBetCells =
                openBetItems.mapNotNull(
                    composition.curriedChain(
                        createOpenBetCell(
                            liveDataMap = liveData,
                            cashoutNumberFormat = cashoutNumberFormat,
                            buttonClickCallback = buttonClickCallback,
                            partialButtonClickCallback = partialButtonClickCallback
                        )
                    )
                ).toMutableList()
        }

    /**
     * Reports openBetsCount exactly as the response gives it, without counting openBetItems.
     */
    private fun updateOpenBetsCountFromResponse(updateOpenBetsCountCallback: (openBetCount: Int) -> Unit): (OpenBetsModel) -> OpenBetsModel =
        {
            updateOpenBetsCountCallback(
                it.openBetsCount
            )
            it
        }

    /**
     * Rebuilds the page indicator from each response and passes the model on unchanged.
     */
    private fun setBetsPageIndicator(): (OpenBetsModel) -> OpenBetsModel = { openBetsModel ->
        betsPageIndicatorBinderModel = BetsPageIndicatorBinderModel(openBetsModel)
        openBetsModel
    }

    /**
     * Builds one cell per item: the header row first, then exactly one of two chains, since the
     * two conditions are complements. A bet builder (isBetBuilder true) gets a bet-builder header
     * and one combined row. Anything else, including a null flag, gets an accumulator header when
     * it has several definitions, plus one row per definition. Both chains end with the cashout
     * button row, which returns the bare cell. The bet-builder header must run before its row,
     * because initBetBuilderRow reads the betBuilderCell it creates.
     */
    private fun createOpenBetCell(
        liveDataMap: MutableMap<Int, OpenBetsLiveDataModel>, cashoutNumberFormat: NumberFormat?,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit,
        partialButtonClickCallback: PartialCashoutModel.() -> Unit
    ): (OpenBetItem) -> EventOpenBetsCell = { openBetItem ->
        // Has no BetBuilder
        val accumulatorChain = initAccumulator()
            .curriedChain(initBetDefinitionsRow(liveDataMap))
            .curriedChain(initCashoutButtonRow(cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback))
        // Has BetBuilder
        val betBuilderChain = initBetBuilderHeader(liveDataMap)
            .curriedChain(initBetBuilderRow(liveDataMap))
            .curriedChain(initCashoutButtonRow(cashoutNumberFormat, buttonClickCallback, partialButtonClickCallback))

        initOpenBetCellWithHeaderRow().pairConditionedCurriedChain(
            listOf(
                Pair(lamda<Pair<OpenBetItem, EventOpenBetsCell>, Boolean> { it.first.isBetBuilder == true }, betBuilderChain),
                Pair(lamda<Pair<OpenBetItem, EventOpenBetsCell>, Boolean> { it.first.isBetBuilder != true }, accumulatorChain)
            )
        ).invoke(openBetItem)
    }

    /**
     * Starts a fresh cell with the bet id and a header built from the item and the currently
     * stored user; the item travels alongside for the later steps.
     */
    private fun initOpenBetCellWithHeaderRow(): (OpenBetItem) -> Pair<OpenBetItem, EventOpenBetsCell> =
        { Pair(it, EventOpenBetsCell(it.id, header = OpenBetsHeaderBinderModel(it, NoviAccountStorage.shared.user))) }

    /**
     * Does nothing unless initBetBuilderHeader has already set betBuilderCell. It then replaces
     * betDefinitions with one row that shares the header's LiveGameConformer and expand state, so
     * header and row show the same live data and web view state.
     */
    private fun initBetBuilderRow(liveDataMap: MutableMap<Int, OpenBetsLiveDataModel>): (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> =
        { pair ->
            pair.second.betBuilderCell?.let { cell ->
                // The items go in one bet builder row; an open bet has no settle status yet.
                pair.second.betDefinitions = mutableListOf(
                    OpenBetsBetBuilderBinderModel(
                        pair.first.betDefinitions?.firstOrNull(),
                        null,
                        pair.first.getBetBuilderItems(),
                        cell.liveGameConformer,
                        cell.isExpanded
                    )
                )
            }
            pair
        }


    /**
     * Builds the bet-builder header from the first definition only, so its live data, score and
     * web view follow that definition's bet context. The web view id uses the same format as
     * initBetDefinitionsRow; a bet with no definitions gives "42 null" for bet 42. In that case
     * the live lookups fall back to key 0, while isLive checks a null key.
     */
    private fun initBetBuilderHeader(liveDataMap: MutableMap<Int, OpenBetsLiveDataModel>): (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> =
        { pair ->
            val openBetItem = pair.first
            val openBetsCell = pair.second
            val openBetItemDef by lazy { openBetItem.betDefinitions?.firstOrNull() }
            val containsActiveWebsite = "${openBetItem.id} ${openBetItemDef?.betContextId}"
            val isExpanded = expandedBets[openBetItem.id] ?: false
            val liveGameData = liveDataMap[openBetItemDef?.betContextId ?: 0]

            openBetsCell.betBuilderCell = EventBetBuilderBinderModel(
                liveGameConformer = LiveGameConformer(
                    webViewToggle = containsActiveWebsite == toggledWebViewId,
                    isLive = (liveDataMap.containsKey(openBetItemDef?.betContextId)),
                    gameType = liveGameData?.liveData?.gameType,
                    time = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData?.gameInfo,
                    isInPlayPaused = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData?.isInPlayPaused,
                    isInterrupted = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData?.isInterrupted,
                    isInPlay = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData?.isInPlay,
                    phaseCaption = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData?.phaseCaption,
                    elapsedDate = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData.getElapsedDate(),
                    webViewModel = OpenBetsWebViewBinderModel(
                        openBetItemDef,
                        containsActiveWebsite,
                        R.drawable.shape_rounded_bottom_4dp
                    ),
                    stoppageTime = liveGameData?.liveData?.getStoppageTime(),
                    eventInfo = openBetItemDef?.betContextCaption ?: "",
                    scoreCaption = liveDataMap[openBetItemDef?.betContextId ?: 0]?.liveData.getEventScore()
                ),
                betItemData = openBetItem,
                userModel = NoviAccountStorage.shared.user,
                isExpanded = isExpanded,
                data = openBetItemDef,
                expandStateIcon = if (isExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey
            )
            pair
        }

    /**
     * Sets an accumulator header only for bets with two or more definitions; a single bet, or one
     * with no definitions, leaves accumulatorCell null, so getViewItems skips it. The expand state
     * from expandedBets also picks the expand color, white when expanded and opaque grey
     * otherwise.
     */
    private fun initAccumulator(): (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> =
        { pair ->
            val item = pair.first
            val cell = pair.second
            val defCount = item.betDefinitions?.size ?: 0
            val isExpanded = expandedBets[item.id] ?: false

            if (defCount > 1)
                cell.accumulatorCell = EventAccumulatorBinderModel(
                    betItemData = item,
                    userModel = NoviAccountStorage.shared.user,
                    isExpanded = isExpanded,
                    isPinned = false,
                    expandColorRes = if (isExpanded) R.color.white else R.color.colorGreyOpaque,
                    shouldHaveCornerRadius = true
                )
            pair
        }


    private fun initBetInfoRow(): (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> =
        BetInfoRowTransform

    /**
     * Live lookups use each definition's own bet context id with no 0 fallback. A missing entry
     * leaves the live fields null and isLive false. A bet without a definition list leaves
     * betDefinitions null, so getViewItems adds no rows for it.
     */
    private fun initBetDefinitionsRow(liveDataMap: MutableMap<Int, OpenBetsLiveDataModel>): (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> =
        { pair ->
            val item = pair.first
            val cell = pair.second

            // one row per bet definition, the toggled row keeps its web view open
            cell.betDefinitions = item.betDefinitions?.mapIndexed { index, definition ->
                val webViewId = "${item.id} ${definition.betContextId}"
                val liveData = liveDataMap[definition.betContextId]?.liveData
                // isAccumulator uses the same more-than-one-definition rule as initAccumulator.
                // The web view id above, such as "42 7" for bet 42 on context 7, matches the
                // format of toggledWebViewId.
                EventOpenBetsDefinitionBinderModel(
                    data = definition,
                    liveGameConformer = LiveGameConformer(
                        webViewToggle = webViewId == toggledWebViewId,
                        isLive = liveDataMap.containsKey(definition.betContextId),
                        gameType = liveData?.gameType,
                        time = liveData?.gameInfo,
                        isInPlayPaused = liveData?.isInPlayPaused,
                        isInterrupted = liveData?.isInterrupted,
                        isInPlay = liveData?.isInPlay,
                        phaseCaption = liveData?.phaseCaption,
                        elapsedDate = liveData.getElapsedDate(),
                        webViewModel = OpenBetsWebViewBinderModel(definition, webViewId, R.drawable.shape_rounded_at_60_opacity),
                        stoppageTime = liveData?.getStoppageTime(),
                        eventInfo = definition.betContextCaption ?: "",
                        scoreCaption = liveData.getEventScore()
                    ),
                    betItemData = item,
                    userModel = NoviAccountStorage.shared.user,
                    isAccumulator = (item.betDefinitions?.size ?: 0) > 1
                )
            }?.toMutableList()
            pair
        }

    /**
     * Final step of both chains: attaches the cashout button, coloured by
     * EventOpenBetsColorConformer and wired to both click callbacks, and returns the cell alone,
     * dropping the item.
     */
    private fun initCashoutButtonRow(
        cashoutNumberFormat: NumberFormat?, buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit,
        partialButtonClickCallback: PartialCashoutModel.() -> Unit
    ): (Pair<OpenBetItem, EventOpenBetsCell>) -> EventOpenBetsCell =
        {
            val item = it.first
            val cell = it.second

            cell.button =
                OpenBetsCashoutButtonBinderModel(
                    CashoutButtonConformer(
                        item,
                        cashoutValueNumberFormat = cashoutNumberFormat,
                        buttonClickCallback = buttonClickCallback,
                        partialButtonClickCallback = partialButtonClickCallback,
                        colorConf = EventOpenBetsColorConformer
                    )
                )
            cell
        }

    /**
     * Calls back only when the item carries a current cashout; the item is returned unchanged
     * either way, so cell building continues.
     */
    private fun updatePartialCashoutModel(updatePartialCashoutModelCallback: PartialCashoutModel.() -> Unit): (OpenBetItem) -> OpenBetItem =
        { item ->
            item.currentCashout?.let {
                updatePartialCashoutModelCallback(item.getPartialCashoutModel())
            }
            item
        }


    /**
     * Matches only while no cashout result is present and the item's own retry delay is positive;
     * a delay of zero or less does not match.
     */
    private fun isCashoutDelay(): (OpenBetItem) -> Boolean =
        { it.currentCashout == null && it.cashoutRetryDelayInSeconds > 0 }

    /**
     * Both this check and isCashoutError compare the TYPE string exactly, so a null current
     * cashout or any other type string matches neither.
     */
    private fun isCashoutReceipt(): (OpenBetItem) -> Boolean =
        { it.currentCashout?.TYPE == "CashoutReceipt" }

    private fun isCashoutError(): (OpenBetItem) -> Boolean =
        { it.currentCashout?.TYPE == "CashoutError" }


    private fun OpenBetItem.getBetBuilderContextID(): Int =
        betDefinitions?.firstOrNull()?.betContextId ?: -1

    private fun MutableMap<Int, OpenBetsLiveDataModel>.containsAny(
        sequence: Sequence<Int>?
    ) = sequence?.any {
        this[it] != null
    } ?: false

    private fun isInCollapsed(collapsedBetIds: List<Int>): (Pair<OpenBetsCell, MutableList<Any>>) -> Boolean =
        {
            collapsedBetIds.contains(it.first.openBetId)
        }

    private fun addCollapsedToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.collapsed?.let { cell ->
            it.second.add(cell)
        }
        it
    }

    /**
     * Each add step appends its part only when the cell has one, and returns the same pair, so the
     * next step appends to the same list. getViewItems runs them as header, accumulator,
     * bet-builder header, definitions, info row, then button.
     */
    private fun addHeaderToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.header?.let { cell ->
            it.second.add(cell)
        }
        it
    }

    private fun addAccumulatorToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.accumulatorCell?.let { cell ->
            it.second.add(cell)
        }
        it
    }

    private fun addBetBuilderheaderToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.betBuilderCell?.let { cell ->
            it.second.add(cell)
        }
        it
    }

    /**
     * Adds the definition rows one by one, so a bet-builder cell contributes its single combined
     * row here and an accumulator cell one row per definition.
     */
    private fun addBetDefinitionsToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.betDefinitions?.let { definitions ->
            it.second.addAll(definitions)
        }
        it
    }

    /**
     * The cashout button always comes last among a bet's items, because getViewItems chains this
     * step at the end.
     */
    private fun addButtonToViewItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.button?.let { cell ->
            it.second.add(
                    cell
            )
        }
        it
    }

    private fun addBetItemInfoItems(): (Pair<EventOpenBetsCell, MutableList<Any>>) -> Pair<EventOpenBetsCell, MutableList<Any>> = {
        it.first.betInfoRow?.let { cell ->
            it.second.add(
                    cell
            )
        }
        it
    }

    private fun addEmptyModelToViewItems(titleModel: OpenBetsTitleBinderModel): (MutableList<Any>) -> MutableList<Any> =
        { list ->
            if (list.isEmpty())
                list.add(titleModel)
            list
        }

    private fun addPageIndicatorToViewItems(): (MutableList<Any>) -> MutableList<Any> =
        { list ->
            betsPageIndicatorBinderModel?.let { list.add(it) }
            list
        }

    /**
     * Only the first row hides its top line and only the last row hides its bottom line
     * (View.INVISIBLE). A single-definition bet hides both.
     */
    internal fun OpenBetItem.getBetBuilderItems(): MutableList<OpenBetsBetBuilderItemModel> =
        betDefinitions?.mapIndexed { index, betDefinition ->
            OpenBetsBetBuilderItemModel(
                caption = betDefinition.betTypeCaption.orEmpty(),
                prediction = betDefinition.predictionCaption.orEmpty(),
                circleSize = dpToPx(7f),
                topLineVisibility = if (index == 0) View.INVISIBLE else View.VISIBLE,
                bottomLineVisibility = if (index == betDefinitions?.lastIndex) View.INVISIBLE else View.VISIBLE,
                // the live icon is only shown on the first row
                liveIconVisibility = if (index == 0 && betDefinition.currentIsLive == true) View.VISIBLE else View.GONE,
                resultIcon = when {
                    // A definition without a result shows the live icon; Won and Void get their
                    // own icons, and any other result falls through to the lost icon.
                    betDefinition.result == null -> R.drawable.ic_live
                    betDefinition.result == BetResult.Won -> R.drawable.ic_won
                    betDefinition.result == BetResult.Void -> R.drawable.ic_void
                    else -> R.drawable.ic_lost
                },
                betInstanceId = betDefinition.betInstanceId,
                betContextId = betDefinition.betContextId,
                betContextTypeSysname = betDefinition.betContextTypeSysname,
                placementPrice = betDefinition.placementPrice
            )
        }?.toMutableList() ?: mutableListOf()
}
