/*
 * Turns pages of closed-bet history into cached cells, then into a flat list of view models for
 * the closed-bets screen. Most public methods return lambdas meant to be chained. parseResponse
 * composes three steps: the last-page report, the title count update and appending the new cells.
 * getViewItems later flattens those cells together with the title, a loading row and an empty row.
 * All steps share mutable state: the cell list, per-bet expand flags, the merged earlier response,
 * the default expand mode and the title model. resetClosedBetCells has to run before results for a
 * new filter or date range arrive, or the old cells stay in front of the new ones.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsFooterInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.AUTO_CASH_OUT
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.CANCELED
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.CASHED_OUT
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.CASHED_OUT_PARTIAL
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.LOST
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.RETURN
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.UNSETTLED
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus.WON
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.EmptyClosedBetBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.getDateRange
import norbevel.novi.sportsbook.utils.extensions.getSpinnerIndex
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.allClosedBetsAreVoid
import norbevel.novi.sportsbook.utils.extensions.getIsWon
import norbevel.novi.sportsbook.utils.extensions.getBetStatus

import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

class ClosedBetsDataFactory {

    /**
     * Cells built so far across every page, in arrival order; parseResponse appends to it,
     * resetClosedBetCells empties it, and getViewItems and getSelectedClosedBet read it.
     */
    private val closedBetCells = mutableListOf<ClosedBetsCell>()

    /**
     * Expand flag per bet id. A missing key lets getHeader seed a default from
     * stateOfExpandCollapse, and accumulatorExpandStateToggle flips an existing entry.
     */
    private val expandedBets = mutableMapOf<Int, Boolean>()
    /**
     * Pages merged into one response: the first page is stored as is, and later pages add their
     * items into its list.
     */
    private var previousOpenModel: BetHistoryResults? = null
    /**
     * Default expansion for bets without a flag, also copied into the title's areAllExpanded
     * whenever a page's count is applied.
     */
    private var stateOfExpandCollapse = LeagueToggleState.EXPANDED

    /**
     * Starts on the first predefined date range; later steps replace it with copies as the filter,
     * dates and count change.
     */
    private var titleModel =
        ClosedBetsTitleBinderModel(true, dates = ClosedBetsTitleBinderModel.predefinedDateRanges[0])


    /**
     * The getters hand out the live mutable list and map held in the fields, so changes made by
     * callers show up here too.
     */
    fun getClosedBetCells() = closedBetCells
    fun getExpandedBets() = expandedBets
    fun getPreviousOpenModel() = previousOpenModel
    fun getTitleModel() = titleModel

    /**
     * For each page the order is fixed: report the last-page flag, write the count into the title,
     * then convert and append the items. The result is the whole accumulated cell collection, not
     * just the new page.
     */
    fun parseResponse(setIsLastPageCallback: (Boolean) -> Unit): (BetHistoryResults) -> Collection<ClosedBetsCell> {
        val isLastPageCallback = callIsLastPageCallback(setIsLastPageCallback)
        val titleModelWithNewCount = getTitleModelWithNewCount()
        val appendToCells = appendToClosedBetCells(closedBetCells)
        return { data -> appendToCells(titleModelWithNewCount(isLastPageCallback(data))) }
    }

    /**
     * The elvis branch runs only when there is no stored model or its items list is null; in both
     * cases this page replaces the stored model. Otherwise the page's items are added into the
     * first page's list.
     */
    fun setPreviousOpenModelData(data: BetHistoryResults) {
        previousOpenModel?.items?.let { it.addAll(data.items) }
                ?: run { previousOpenModel = data }
    }


    /**
     * Stores the chosen filter, which may be null, in the title model and passes it on unchanged
     * for the next step in the chain.
     */
    fun toggleCashedOutFilter(): (OpenBetsFilterView.BetsFilter?) -> OpenBetsFilterView.BetsFilter? {
        return { data ->
            titleModel = titleModel.copy(filterSelected = data)
            data
        }
    }

    fun filterChangeObject(): (OpenBetsFilterView.BetsFilter?) -> SearchBetHistoryRequest.UserBetHistoryStatus? {
        // Each closed-bets filter asks for its status; no filter (or All) asks for every status.
        return { filter -> when (filter) {
            OpenBetsFilterView.BetsFilter.WON_BETS -> SearchBetHistoryRequest.UserBetHistoryStatus.WON
            OpenBetsFilterView.BetsFilter.LOST_BETS -> SearchBetHistoryRequest.UserBetHistoryStatus.LOST
            OpenBetsFilterView.BetsFilter.CASHED_OUT -> SearchBetHistoryRequest.UserBetHistoryStatus.CASHEDOUT
            else -> null
        } }
    }

    /**
     * Builds a title copy whose dates and spinner position come from the getDateRange and
     * getSpinnerIndex extensions on the input pair. It does not store the copy; setTitle does that
     * later in the chain, and the input is passed along with it.
     */
    fun getUpdateTitleModel(): (Pair<Pair<Date, Date>, Int>) -> Pair<ClosedBetsTitleBinderModel, Pair<Pair<Date, Date>, Int>> {
        return {
            val newTitleModel = titleModel.copy(
                    dates = it.getDateRange(),
                    selectedSpinnerPosition = it.getSpinnerIndex())
            Pair(newTitleModel, it)
        }
    }

    /**
     * Commits the title built by an earlier step and forwards the second element, so a title
     * update and a request can sit in one chain.
     */
    fun <T> setTitle(): (Pair<ClosedBetsTitleBinderModel, T>) -> T {
        return {
            titleModel = it.first
            it.second
        }
    }

    /**
     * Clears the cached cells and the merged response and passes the input through. expandedBets
     * is kept, so per-bet toggles survive a new search.
     */
    fun <T> resetClosedBetCells(): (T) -> T {
        return {
            closedBetCells.clear()
            previousOpenModel = null
            it
        }
    }

    /**
     * Appends to the given list without clearing it, in this order: title, then for each cell its
     * header, its shown definitions, its summary and its footer, then a loading row while more
     * pages remain.
     */
    fun getViewItems(isLastPage: Boolean): (MutableList<Any>) -> MutableList<Any> {
        return { list ->
            list.add(getTitleModel())
            closedBetCells.forEach { cell ->
                cell.header?.let { list.add(it) }
                // This is empty for collapsed accumulators and bet builders; their legs appear
                // through the summary instead.
                list.addAll(cell.betDefinitionsInfo)
                cell.betSummary?.let { list.add(it) }
                list.add(cell.footer)
            }

            if (!isLastPage) list.add(LoadingBetBinderModel())
            // The emptiness check runs after the title and loading rows are added, so
            // areViewItemsEmpty sees those rows too.
            addEmptyViewIfEmpty().invoke(list)
            list
        }
    }

    fun accumulatorExpandStateToggle(): (Int) -> Unit {
        // A bet with no flag counts as collapsed, so for id 7 with no entry the first toggle
        // stores true and the second stores false.
        return { cellId -> expandedBets[cellId] = !(expandedBets[cellId] ?: false) }
    }

    /**
     * Clearing the flags makes every header built afterwards take the new default. Cells already
     * cached keep their old headers until they are rebuilt.
     */
    fun updateExpandCollapseState(state: LeagueToggleState) {
        expandedBets.clear()
        stateOfExpandCollapse = state
    }

    /**
     * A missing count sets betsCount to 0. Both branches also refresh areAllExpanded from the
     * current mode and then pass the data on.
     */
    private fun getTitleModelWithNewCount() = { data: BetHistoryResults ->
        data.count?.let { count ->
            titleModel = titleModel.copy(betsCount = count, areAllExpanded = stateOfExpandCollapse == LeagueToggleState.EXPANDED)
        }
                ?: run { titleModel = titleModel.copy(betsCount = 0, areAllExpanded = stateOfExpandCollapse == LeagueToggleState.EXPANDED) }

        data
    }

    /**
     * Gets the emptiness predicate once, then adds the empty-state row to the same list only when
     * that predicate holds.
     */
    private fun addEmptyViewIfEmpty(): (MutableList<Any>) -> MutableList<Any> {
        val isEmpty = areViewItemsEmpty()
        return { list -> if (isEmpty(list)) list.apply { add(EmptyClosedBetBinderModel()) } else list }
    }

    /**
     * Only a page with null or no items is reported as the last one. A short page that still has
     * items is not, so one more request is needed to reach the end.
     */
    private fun callIsLastPageCallback(setIsLastPageCallback: ((Boolean) -> Unit)): (BetHistoryResults) -> BetHistoryResults {
        return { data ->
            setIsLastPageCallback(data.items.isNullOrEmpty())
            data
        }
    }

    /**
     * Appends to the collection passed in, which parseResponse gives as the class's own list. A
     * page with null items adds nothing but still returns the accumulated cells.
     */
    private fun appendToClosedBetCells(closedBetCells: MutableCollection<ClosedBetsCell>): (BetHistoryResults) -> Collection<ClosedBetsCell> {
        return { data ->
            val toClosedBetsCell = getClosedBetsCell(false)
            data.items?.forEach { item -> closedBetCells.add(toClosedBetsCell(item)) }
            closedBetCells
        }
    }

    /**
     * Computes the settle status once per item, then picks a builder. The bet-builder flag is
     * checked first, then more than one leg means an accumulator, and anything else is a single.
     * For example, a flagged bet with three legs becomes a bet-builder cell, and an unflagged one
     * becomes an accumulator.
     */
    internal fun getClosedBetsCell(isLast: Boolean): (UserBetHistoryItem) -> ClosedBetsCell {
        return { data ->
            val allBetsAreVoid = data.betDefinitions.allClosedBetsAreVoid()
            // A null leg list counts as having no void leg.
            val isOneBetVoid = data.betDefinitions?.contains { it.results == BetResult.Void } ?: false
            val betResult = getBetStatus(data, isBetBuilder().invoke(data), isOneBetVoid, allBetsAreVoid, data.getIsWon())

            // All three builders are created for each item, though only the one chosen below runs.
            val betBuilderCell = getBetBuilderClosedBetsCell(betResult)
            val accumulatorCell = getClosedBetsCell(true, betResult)
            val singleCell = getClosedBetsCell(false, betResult)
            when {
                isBetBuilder().invoke(data) -> betBuilderCell(data)
                isAccumulator().invoke(data) -> accumulatorCell(data)
                else -> singleCell(data)
            }
        }
    }

    /**
     * The chain runs header, then footer, then definitions, and each step carries the item forward
     * in a Pair or Triple.
     */
    private fun getClosedBetsCell(isAccumulator: Boolean, betResult: HistoryBetSettleStatus): (UserBetHistoryItem) -> ClosedBetsCell {
        // Only accumulators get a header; single bets use an empty one
        val header = getHeader(betResult = betResult)
        val dummyHeader = dummyHeader()
        val betHeader: (UserBetHistoryItem) -> Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?> =
                { data -> if (isAccumulator) header(data) else dummyHeader(data) }
        val betFooterInfo = getBetFooterInfo()
        val betDefinitions = getBetDefinitions(isAccumulator)
        return { data -> betDefinitions(betFooterInfo(betHeader(data))) }
    }

    /**
     * Same chain as an accumulator, but the header is marked as a bet builder and the definitions
     * are built per leg with the passed status.
     */
    private fun getBetBuilderClosedBetsCell(betResult: HistoryBetSettleStatus): (UserBetHistoryItem) -> ClosedBetsCell {
        val header = getHeader(true, betResult)
        val betFooterInfo = getBetFooterInfo()
        val betBuilderBetDefinitions = getBetBuilderBetDefinitions(betResult)
        return { data -> betBuilderBetDefinitions(betFooterInfo(header(data))) }
    }

    /**
     * Builds the header pair: seeds and reads the expand flag, then works out the info icon, the
     * returns after any discount and the displayed odds.
     */
    private fun getHeader(isBetBuilder: Boolean = false, betResult: HistoryBetSettleStatus): (UserBetHistoryItem) -> Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel> {
        return { data ->

            if (expandedBets[data.id] == null)
                expandedBets[data.id] = stateOfExpandCollapse != LeagueToggleState.COLLAPSED

            val isExpanded = expandedBets[data.id] ?: false
            val isBetIsParcialCheckedOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(betResult, data)

            // The icon shows for partial, auto and stop-loss cashouts, and also for WON or LOST
            // bets that have net cashout returns, because getSettleStatus maps those to
            // CASHED_OUT_PARTIAL.
            val iconResId = if (isAutoCashout(betResult) || getSettleStatus(isBetIsParcialCheckedOutAndFinished, betResult) == CASHED_OUT_PARTIAL) R.drawable.ic_info_white_blue else null
            // Cashout statuses read cashoutReturns and all others read netBetReturns; a null
            // figure becomes 0.0.
            val returns = getReturnsWithTaxAndBonus(data, getSettleStatus(isBetIsParcialCheckedOutAndFinished, betResult)).first ?: 0.0
            // Bet builders show overriddenTotalPrice to two decimals in US format, while other
            // bets multiply their leg prices through sumUpOdds.
            val summarizedOdds = if (isBetBuilder) String.format(Locale.US, "%.2f", data.overriddenTotalPrice)
                                 else sumUpOdds(data.betDefinitions)
            // Any positive discount subtracts the stake: returns 12.0 with amount 2.0 gives 10.0.
            // A null amount subtracts nothing.
            val discountedReturns = if ((data.betCostDiscount ?: 0.0) > 0.0) returns - (data.amount ?: 0.0) else returns

            data to ClosedBetHeaderBinderModel(
                    data,
                    isExpanded,
                    isBetBuilder,
                    Pair(betResult, isBetIsParcialCheckedOutAndFinished),
                    discountedReturns.currencyFormatted(),
                    fetchMessageData(data),
                    iconResId,
                    summarizedOdds,
                    false
            )
        }
    }

    /**
     * True only for WON or LOST together with non-null net cashout returns; other statuses give
     * false even when cashout returns exist.
     */
    private fun checkIfBetIsParcialCheckOutAndFinished(betResult: HistoryBetSettleStatus, data: UserBetHistoryItem): Boolean {
        return (betResult == LOST || betResult == WON) && data.netCashoutReturns != null
    }

    /**
     * Hands back a function of the status, so the rows are only built once a status is supplied to
     * it.
     */
    private fun fetchMessageData(item: UserBetHistoryItem): (HistoryBetSettleStatus) -> MutableList<ClosedBetsBottomSheetBinderModel> {
        return { betResult ->
            val bottomSheetData = GetBottomSheetDataFunction(item, betResult)
            // Only cashout-type statuses get the cash-out's rows; every other status gets an empty
            // list.
            if (!isAutoCashout(betResult)) mutableListOf() else bottomSheetData(Unit).toMutableList()
        }
    }

    /**
     * Multiplies the leg prices and formats the product to two decimals: 1.5, 2.0 and 1.2 give
     * "3.60". A null or empty list gives "1.00".
     */
    private fun sumUpOdds(list: List<UserBetHistoryItemDetail>?) = (list?.fold(1.0) { acc, it -> acc * it.price } ?: 1.0).let { String.format(Locale.US, "%.2f", it) }


    /**
     * Pairs the item with a null header, which is why single-bet cells show no header row.
     */
    private fun dummyHeader(): (UserBetHistoryItem) -> Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?> {
        return { it to null }
    }

    private fun getBetDefinitions(isAccumulator: Boolean): (Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, ClosedBetsFooterInfoBinderModel>) -> ClosedBetsCell {
        val accumulatorBetDefinitions = getAccumulatorBetDefinitions()
        val singleBetDefinitions = getSingleBetDefinitions()
        return { betInfo -> if (isAccumulator) accumulatorBetDefinitions(betInfo) else singleBetDefinitions(betInfo) }
    }

    /**
     * Recomputes the status with the bet-builder flag false. The last cell argument always holds
     * every leg, while the shown list stays empty unless the header is expanded.
     */
    private fun getAccumulatorBetDefinitions(): (Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, ClosedBetsFooterInfoBinderModel>) -> ClosedBetsCell {
        return { betInfo ->
            val isOneBetVoid = betInfo.first.betDefinitions?.contains { it.results == BetResult.Void } ?: false
            val betResult = getBetStatus(betInfo.first, false, isOneBetVoid, betInfo.first.betDefinitions.allClosedBetsAreVoid(), betInfo.first.getIsWon())
            val isBetIsParcialCheckedOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(betResult, betInfo.first)

            val betDefinitions = betInfo.first.betDefinitions?.map { betDefinition ->
                ClosedBetDefinitionAccumulatorBinderModel(betDefinition)
            }

            // A collapsed header gets a summary of each leg's type, prediction and price text. An
            // expanded header, or a null one, gets no summary.
            val summary = if (betInfo.second?.isExpanded == false) {
                BetSummaryModel(betInfo.first.betDefinitions?.map { BetSummaryItemModel(it.betTypeId, it.predictionCaption, it.priceText) } ?: arrayListOf(), true)
            } else null


            ClosedBetsCell(
                    betInfo.second,
                    if (betInfo.second?.isExpanded == true && betDefinitions != null) betDefinitions else listOf(),
                    summary,
                    betInfo.third,
                    betDefinitions ?: listOf())
        }
    }

    /**
     * A single bet's returns, status and icon go on its one definition row, because this cell has
     * no header to carry them.
     */
    private fun getSingleBetDefinitions(): (Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, ClosedBetsFooterInfoBinderModel>) -> ClosedBetsCell {

        return {
            val isOneBetVoid = it.first.betDefinitions?.contains { it2 -> it2.results == BetResult.Void } ?: false
            val betResult = getBetStatus(it.first, false, isOneBetVoid, it.first.betDefinitions.allClosedBetsAreVoid(), it.first.getIsWon())
            val isBetIsParcialCheckedOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(betResult, it.first)
            val iconResId = if (isAutoCashout(betResult) || getSettleStatus(isBetIsParcialCheckedOutAndFinished, betResult) == CASHED_OUT_PARTIAL) R.drawable.ic_info_white_blue else null
            val returns = getReturnsWithTaxAndBonus(it.first, getSettleStatus(isBetIsParcialCheckedOutAndFinished, betResult)).first ?: 0.0
            val discountedReturns = if ((it.first.betCostDiscount ?: 0.0) > 0.0) returns - (it.first.amount ?: 0.0) else returns
            // With no legs the definition receives null.
            val betDef = ClosedBetDefinitionSingleBinderModel(
                    it.first.betDefinitions?.firstOrNull(),
                    it.first,
                    discountedReturns.currencyFormatted(),
                    Pair(betResult, isBetIsParcialCheckedOutAndFinished),
                    false,
                    fetchMessageData(it.first),
                    iconResId)

            ClosedBetsCell(
                    it.second,
                    listOf(betDef),
                    null,
                    it.third,
                    listOf(betDef))
        }
    }

    /**
     * A WON bet with net cashout returns, for example, becomes CASHED_OUT_PARTIAL here; otherwise
     * the status passes through unchanged.
     */
    private fun getSettleStatus(isCheckedOutAndFinished: Boolean, betResult: HistoryBetSettleStatus): HistoryBetSettleStatus {
        return if (isCheckedOutAndFinished) CASHED_OUT_PARTIAL else betResult
    }

    /**
     * Uses the status passed in and does not recompute it. Each row gets the first leg's context
     * caption, its own index and the leg count; for a bet with no legs the caption is empty.
     */
    private fun getBetBuilderBetDefinitions(betResult: HistoryBetSettleStatus): (Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, ClosedBetsFooterInfoBinderModel>) -> ClosedBetsCell {
        return { betInfo ->
            val betDefInfo = betInfo.first.betDefinitions?.firstOrNull()
            val caption = betDefInfo?.betContextCaption ?: ""
            val isBetIsParcialCheckedOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(betResult, betInfo.first)


            val betDefinitions = betInfo.first.betDefinitions?.mapIndexed { index, betDefinition ->
                ClosedBetBuilderItemBinderModel(
                        betDefinition,
                        index,
                        betInfo.first.betDefinitions?.size ?: 0,
                        caption,
                        Pair(betResult, isBetIsParcialCheckedOutAndFinished)
                )
            } ?: listOf()

            val summary = if (betInfo.second?.isExpanded == false)
                BetSummaryModel(betInfo.first.betDefinitions?.map {
                    // Bet-builder summaries pass null for price, unlike accumulator summaries,
                    // which show each leg's price text.
                    BetSummaryItemModel(it.betTypeId, it.predictionCaption, null)
                } ?: arrayListOf(),
                        true) else null

            ClosedBetsCell(
                    betInfo.second,
                    if (betInfo.second?.isExpanded == true) betDefinitions else listOf(),
                    summary,
                    betInfo.third,
                    betDefinitions
            )
        }
    }


    /**
     * The footer is built from the item alone and added as the third element, keeping the item and
     * header for the definitions step.
     */
    private fun getBetFooterInfo(): (Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?>) -> Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, ClosedBetsFooterInfoBinderModel> = {
        Triple(it.first, it.second,
                ClosedBetsFooterInfoBinderModel(it.first))
    }

    private fun isBetBuilder(): (UserBetHistoryItem) -> Boolean = { data: UserBetHistoryItem -> data.isBetBuilder == true }

    /**
     * More than one leg makes an accumulator.
     */
    private fun isAccumulator(): (UserBetHistoryItem) -> Boolean {
        // A null leg list counts as zero legs, so such a bet takes the single path.
        return { data -> (data.betDefinitions?.size ?: 0) > 1 }
    }

    /**
     * Takes the item's own settle status and refines it with the getBetStatus extension, using the
     * bet-builder, void and won flags.
     */
    private fun getBetStatus(item: UserBetHistoryItem, isBetBuilder: Boolean, isOneBetVoid: Boolean, allBetsAreVoid: Boolean, isWon: Boolean): HistoryBetSettleStatus = item.getSettleStatus().getBetStatus(isBetBuilder, isOneBetVoid, allBetsAreVoid, isWon)

    /**
     * Covers exactly partial, auto and stop-loss cashouts. Plain CASHED_OUT is left out, so it
     * gets no info icon and empty bottom-sheet rows.
     */
    private fun isAutoCashout(betResult: HistoryBetSettleStatus): Boolean {
        return betResult == CASHED_OUT_PARTIAL || betResult == AUTO_CASH_OUT || betResult == STOP_LOSS_CASH_OUT
    }

    /**
     * Callers here read only the first element. Because the when is used as an expression with no
     * else branch, adding a status will not compile until a branch is written for it.
     */
    private fun getReturnsWithTaxAndBonus(item: UserBetHistoryItem, settleStatus: HistoryBetSettleStatus): Triple<Double?, Double?, Double?> {
        return when (settleStatus) {
            LOST -> Triple(item.netBetReturns, item.withholdingTax, item.taxBonus)
            CASHED_OUT -> Triple(item.cashoutReturns, item.cashoutWithholdingTax, item.cashoutTaxBonus)
            RETURN -> Triple(item.netBetReturns, item.withholdingTax, item.taxBonus)
            WON -> Triple(item.netBetReturns, item.withholdingTax, item.taxBonus)
            UNSETTLED -> Triple(item.netBetReturns, item.withholdingTax, item.taxBonus)
            CANCELED -> Triple(item.netBetReturns, item.withholdingTax, item.taxBonus)
            CASHED_OUT_PARTIAL -> Triple(item.cashoutReturns, item.cashoutWithholdingTax, item.cashoutTaxBonus)
            AUTO_CASH_OUT -> Triple(item.cashoutReturns, item.cashoutWithholdingTax, item.cashoutTaxBonus)
            STOP_LOSS_CASH_OUT -> Triple(item.cashoutReturns, item.cashoutWithholdingTax, item.cashoutTaxBonus)
        }
    }

    /**
     * Adds a bonus row and then a withholding-tax row, each only when its cashout value is
     * non-null, so with both null the list is empty. The Unit argument is ignored.
     */
    private fun getBottomSheetData(item: UserBetHistoryItem, betResult: HistoryBetSettleStatus): (Unit) -> MutableList<ClosedBetsBottomSheetBinderModel> {
        return {
            val bottomSheetItems = arrayListOf<ClosedBetsBottomSheetBinderModel>()

            val bonusTitle = StringResolver.getString(R.string.bet_history_myopenbet_bonusinfo_title)
            item.cashoutTaxBonus?.let {
                bottomSheetItems += ClosedBetsBottomSheetBinderModel(ClosedBetsBottomSheetType.DOUBLE, bonusTitle, it.currencyFormatted(), "")
            }

            val witholdingTitle = StringResolver.getString(R.string.bet_history_myopenbet_withholdingtax_title)
            item.cashoutWithholdingTax?.let {
                bottomSheetItems += ClosedBetsBottomSheetBinderModel(ClosedBetsBottomSheetType.DOUBLE, witholdingTitle, it.currencyFormatted(), "")
            }

            bottomSheetItems
        }
    }

    /**
     * Finds the first cached cell whose footer bet id equals the given id, searching in arrival
     * order.
     */
    fun getSelectedClosedBet() = { selectedId: Int? -> closedBetCells.find { it.footer.betId == selectedId } }

}
