/*
 * Turns a live event's market response into the parts of a live event screen: a sport-specific
 * header, filter tabs, market rows, a web view model and a flat list of view items. handleResponse
 * fills the shared fields markets, marketFiltersViewModel, selectedFilter, eventHeaderModel,
 * webViewModel and betContextId; getViewItems reads them, and the other handle methods replace
 * parts of that state. Several public methods return composed functions, so their changes happen
 * only when the caller invokes the result. Top-level extensions on EventMarketViewModel cast the
 * live data to one sport's type and build that sport's header with per-period score rows, most
 * falling back to a plain header when the cast fails.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.LiveBetItemModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.getEventHeaderType
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChainFirstCompose
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getHalfTimeScore
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCardsAndCorners
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayRedCards
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayScores
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.ifElse
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BasketballGameQuarterScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.SoccerMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.GroupType
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getElapsedAsString
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.AmericanFootballGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BadmintonGameSetScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BaseballGameInningScoreInfo
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BasketballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CSMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CricketMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.DartsGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.EGamesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.HandballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGamePeriodScoreInfo
import novi.norbevel.library.sportsbook.internal.models.RugbyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameFrameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleySinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.getCurrentSet
import novi.norbevel.library.sportsbook.internal.models.getGamesScore
import novi.norbevel.library.sportsbook.internal.models.getHalfTimeScore
import novi.norbevel.library.sportsbook.internal.models.getSetsScore

/**
 * State lives in plain mutable fields with no synchronisation, and most functions returned by the
 * handle methods read and write those fields when they are invoked, not when they are created.
 */
class LiveEventDataFactory : DataFactoryMarketsConformer<LiveMarketViewModel> {

    companion object {
        /**
         * Index in the quarter-score list shown as HT for BASKET events: indices 0 and 1 read Q1
         * and Q2, index 2 reads HT, and indices 3 and 4 read Q3 and Q4, because the
         * after-half-time label uses the index itself.
         */
        const val HALF_TIME_INDEX = 2
    }

    /**
     * Header of the current event; set by handleResponse and replaced by a clone with a new
     * dropdown count in handleEventHeaderModelCount.
     */
    var eventHeaderModel: IEventHeaderModel? = null

    /**
     * Every market row of the current event, unfiltered; getViewItems narrows it by selectedFilter
     * when building the list, and the favourite, arrow and expand-collapse handlers replace it
     * with copies of the changed rows.
     */
    override var markets: List<LiveMarketViewModel>? = null

    /**
     * Filter tabs shown above the markets; replaced only by setMarketFiltersViewModel at the end
     * of a chain, so earlier steps of the same chain still read the previous tabs.
     */
    var marketFiltersViewModel: EventFiltersTabViewModel? = null
        private set

    /**
     * Filter requested by the user or carried over from the previous tabs; a null value lets every
     * market through in getSelectedFilterMarkets, just like ALL.
     */
    var selectedFilter: MarketFilterViewModel? = null
        private set
    /**
     * Filter remembered by setSelectedFilterFromBackground(true); used once by
     * setAllAsSelectedIfNoneIsSelected when new tabs arrive with nothing selected, then cleared.
     */
    private var selectedFilterFromBackground: MarketFilterViewModel? = null

    /**
     * Wraps each raw bet item in a live odd model; passed together with the next transformation to
     * getDisplayFormattedBetItems.
     */
    private val betItemToOddsTransformation: (BetItem) -> LiveOddViewModel = { betItem ->
        LiveOddViewModel(betItem)
    }
    /**
     * Wraps each grouped bet items model in its live UI model.
     */
    private val betsToUIModelTransformation: (BetItemsModel) -> BetItemUIModel = { betItem ->
        LiveBetItemModel(betItem)
    }
    /**
     * One odd representation factory shared by all markets that getMarketViewModel builds.
     */
    private val oddRepresentationFactory = OddRepresentationFactory()

    /**
     * Bet context of the last handled response; reset leaves it in place.
     */
    var betContextId: Int? = null
        private set

    /**
     * Items shown instead of markets while the OPENBETS filter is selected; replaced as a whole by
     * updateOpenBetsResponse.
     */
    private var openBetsList = listOf<Any>()

    /**
     * A response without a web view keeps the stored model, while handleWebViewCookie stores
     * whatever its step returns, null included.
     */
    var webViewModel: ServerWebViewsModel? = null

    /**
     * true remembers the current selectedFilter so that a later response whose tabs end up with
     * nothing selected selects it again; false forgets it.
     */
    fun setSelectedFilterFromBackground(stateOfBackground: Boolean) {
        selectedFilterFromBackground = when (stateOfBackground) {
            true -> {
                selectedFilter
            }
            false -> {
                null
            }
        }
    }

    /**
     * Returns a step that, for one response, stores the header and the web view first, then
     * betContextId, then builds markets and filter tabs, and finally hands the response on
     * unchanged. betBuilderMode is read once, so every market of this response is built in the
     * same mode. The new tabs inherit hasActiveNotifications and the selected filter from the
     * previous tabs; both are read before setMarketFiltersViewModel stores the new tabs at the
     * very end of the chain.
     */
    fun handleResponse(expandedFilter: (LiveMarketViewModel) -> Boolean,
                       favoritesFilter: (LocalStorageMarket) -> Boolean,
                       openBetsCount: Int? = null,
                       betBuilderMode: () -> BetBuilderModeState): (EventMarketViewModel) -> EventMarketViewModel = { data ->
        getEventHeaderModelFunction()
                .curriedChain(setEventHeaderModel())
                .invoke(data)
        getWebViewModelFromResponse(webViewModel?.cookie)
                .curriedChain(setWebViewModel(false))
                .invoke(data)
        betContextId = data.betContextId
        val betBuilderModeInvoked = betBuilderMode()
        val filtersInitialization = initFilters(openBetsCount, betBuilderMode)
        val composition = { transformationData: MarketTransformationData ->
            getMarketViewModel(favoritesFilter, expandedFilter, transformationData.marketCategorySysName,
                    transformationData.market, transformationData.eventSysName, betBuilderModeInvoked)
        }
        filtersInitialization
                .curriedChain(transformResponseToMarketsAndMarketFilters(composition))
                // stores the markets of the pair and continues with its filters
                .curriedChainFirstCompose(getMarketsFilterFromMarketsAndMarketFiltersPair(),
                        setMarketsFromMarketsAndMarketFiltersPair())
                .curriedChain(setMarketFiltersHasActiveNotifications(marketFiltersViewModel?.hasActiveNotifications
                        ?: false))
                .curriedChain(setSelectedMarketFilter(marketFiltersViewModel?.selectedFilter))
                .curriedChain(setMarketFiltersViewModel())
                .invoke(data)
        data
    }

    /**
     * Clears markets, filters, open bets and header, but leaves betContextId, webViewModel and the
     * remembered background filter untouched.
     */
    fun reset() {
        selectedFilter = null
        openBetsList = listOf()
        markets = null
        marketFiltersViewModel = null
        eventHeaderModel = null
    }

    /**
     * Returns a function taking Unit that stores a copy of the tabs carrying the given
     * notification flag; with no stored tabs it stores an empty tab set that carries the flag.
     */
    fun handleHasActiveNotifications(hasActiveNotifications: Boolean) =
            cloneMarketFilters()
                    .curriedChain(setMarketFiltersHasActiveNotifications(hasActiveNotifications))
                    .curriedChain(setMarketFiltersViewModel())

    /**
     * Returns a function taking Unit that marks the given filter on a copy of the tabs, records it
     * as selectedFilter and stores the tabs; when no tab equals the filter, the background filter
     * or ALL gets marked instead.
     */
    fun handleNewSelectedFilter(selectedFilter: MarketFilterViewModel) =
            cloneMarketFilters()
                    .curriedChain(setSelectedMarketFilter(selectedFilter))
                    .curriedChain(setMarketFiltersViewModel())

    /**
     * Runs at once rather than returning a function: the cookie is set on the stored web view
     * model and the result is stored; with no stored model, null is stored again.
     */
    fun handleWebViewCookie(cookie: String) =
            getWebViewModelWithNewCookie(cookie)
                    .curriedChain(setWebViewModel(true)).invoke(webViewModel)

    /**
     * Returns a function that takes the current header, clones it, writes the reduced dropdown
     * count and stores the clone; a null header stays null.
     */
    fun handleEventHeaderModelCount(count: Int) =
            cloneEventHeaderModel()
                    .curriedChain(setEventHeaderModelDropdownCount(count))
                    .curriedChain(setEventHeaderModel())

    /**
     * The returned function takes the market's current favourite flag, toggleFavorite turns it
     * into the new flag, the flag is written into a copy of the clicked market, and the new list
     * is stored and returned.
     */
    fun handleMarketFavoriteClick(market: LiveMarketViewModel,
                                  toggleFavorite: (Boolean?) -> Boolean?): (Boolean?) -> List<LiveMarketViewModel>? {
        // The list is captured when the handler is built, so the returned function works on the
        // markets of that moment even if a response replaces them before it runs.
        val marketsWithNewFavorite = getMarketsWithNewFavorite(markets, market)
        return toggleFavorite
                .curriedChain(marketsWithNewFavorite)
                .curriedChain(setMarkets())
    }

    /**
     * Returns a function taking Unit that flips the tabs' expanded state, stores the tabs, gives
     * every market the new state and stores those markets. Example: tabs that were EXPANDED become
     * COLLAPSED and each market copy gets COLLAPSED; the market list used is the one present when
     * this handler is built.
     */
    fun handleExpandCollapseMarketState() =
            cloneMarketFilters()
                    .curriedChain(toggleMarketFiltersExpandCollapseState())
                    .curriedChain(setMarketFiltersViewModel())
                    .curriedChain(toggleMarketsExpandCollapseState(markets))
                    .curriedChainFirstCompose(getMarketsFilterFromMarketsAndMarketFiltersPair(),
                            setMarketsFromMarketsAndMarketFiltersPair())

    /**
     * Fills the given list in place: the filter tabs first, then either the open bets or the
     * filtered, de-duplicated markets with their odds followed by a footer.
     */
    fun getViewItems(): (MutableList<Any>) -> List<Any> = { viewItems ->
        if (selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.OPENBETS) == true) {
            addMarketFiltersToViewItems().invoke(viewItems)
            viewItems.addAll(openBetsList)
            viewItems
        } else {
            // getSelectedFilterMarkets ignores the list it is handed and reads markets;
            // addMarketsAndOddsToViewItems then receives the same viewItems that already holds the
            // tabs.
            addMarketFiltersToViewItems()
                    .curriedChain(getSelectedFilterMarkets())
                    .curriedChain(filterListOfDuplicates())
                    .curriedChain(addMarketsAndOddsToViewItems(viewItems))
                    .curriedChain(addFooterToViewItems(EventFooterViewModel()))
                    .invoke(viewItems)
        }
    }

    /**
     * Flattens each market's bet views that pass filterCondition into their competitions' events
     * and builds one dropdown entry per non-null event, in response order; null bet views are
     * removed before filterCondition sees them.
     */
    fun getDropdownGames(filterCondition: (LiveEventsInPlayBetViewModel) -> Boolean,
                         selectedCondition: (LiveEventsInPlayEventModel) -> Boolean):
            (List<LiveEventsInPlayMarketViewModel>) -> List<Any> = { messengerResponse ->
        val dropdownGames = mutableListOf<Any>()

        messengerResponse.forEach { market: LiveEventsInPlayMarketViewModel ->
            market.betViews.filterNotNull().filter(filterCondition).forEach { liveEventsInPlayBetViewModel ->
                liveEventsInPlayBetViewModel.competitions.flatMap { it.events }.forEach { event ->
                    getEventDropdownModel(selectedCondition, event)
                            ?.also { events -> dropdownGames.add(events) }
                }
            }
        }
        dropdownGames
    }

    /**
     * Stores the open bets so the next getViewItems shows them under the OPENBETS filter.
     */
    fun updateOpenBetsResponse(): (List<Any>) -> Unit = {
        openBetsList = it
    }

    /**
     * Replaces every market that shares the toggled market's collapsed key by a copy in the state
     * it was toggled to; the list sees a changed row and redraws its arrow.
     */
    fun handleMarketArrowClick(): (Pair<ExpandCollapsedConformer, ExpandedCollapsedState>) -> Unit = { (toggled, state) ->
        markets = markets?.map { market ->
            if (market.getLocalStorageValueForCollapsed() == toggled.getLocalStorageValueForCollapsed())
                market.copy(expandedCollapsedState = state) else market
        }
    }

    // Private functions

    private fun setMarketsFromMarketsAndMarketFiltersPair() = { it: Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> ->
        markets = it.first
    }

    /**
     * Stores the list and passes it on, so the favourite handler's returned function yields the
     * new markets.
     */
    private fun setMarkets() = { it: List<LiveMarketViewModel>? ->
        markets = it
        it
    }

    /**
     * Second step of curriedChainFirstCompose: hands the pair's filter tabs to the rest of the
     * chain.
     */
    private fun getMarketsFilterFromMarketsAndMarketFiltersPair() = { it: Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> ->
        it.second
    }

    /**
     * Adds the tabs only when they exist, and returns the same list so later steps append after
     * them.
     */
    private fun addMarketFiltersToViewItems() = { viewItemsParam: MutableList<Any> ->
        marketFiltersViewModel?.let { marketFiltersViewModelParam ->
            viewItemsParam.add(marketFiltersViewModelParam)
        }
        viewItemsParam
    }

    /**
     * With a null selectedFilter the check yields null, and null != false is true, so every market
     * passes just as with ALL. Favourites are then moved to the front; sortedByDescending is
     * stable, so A, B, C with only B a favourite becomes B, A, C.
     */
    private fun getSelectedFilterMarkets(): (List<Any>) -> List<LiveMarketViewModel>? = { _ ->
        markets?.asSequence()?.filter { market ->
            selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.ALL) != false ||
                    market.marketCategorySysName == selectedFilter?.marketCategorySysName
        }?.sortedByDescending { it.isFavorite }?.toList()
    }

    /**
     * Keeps the first of any markets that are equal to each other; a null list stays null.
     */
    private fun filterListOfDuplicates() = { it: List<LiveMarketViewModel>? ->
        it?.distinct()
    }

    /**
     * Stores the requested filter before the tabs are checked, so selectedFilter keeps that value
     * even when a later step marks ALL or the background filter on the tabs.
     */
    private fun setSelectedFitler(selectedFilter: MarketFilterViewModel?) =
            { it: EventFiltersTabViewModel? ->
                this@LiveEventDataFactory.selectedFilter = selectedFilter
                it
            }

    /**
     * Marks each tab item selected exactly when it equals the requested filter; a null or unknown
     * filter leaves every item unmarked.
     */
    private fun changeFiltersSelectedStateBasedOn(selectedFilter: MarketFilterViewModel?) =
            { it: EventFiltersTabViewModel? ->
                it?.filters?.forEach { eventFilterItem ->
                    eventFilterItem.selected = eventFilterItem == selectedFilter
                }
                it
            }

    /**
     * Pairs the first marked item, or null when none is marked, with the tabs for the next step.
     */
    private fun getSelectedFilterPair() = { it: EventFiltersTabViewModel? ->
        it?.filters?.firstOrNull { filter -> filter.selected } to it
    }

    /**
     * Acts only when no item is marked: the remembered background filter takes precedence over
     * ALL. If the remembered filter is not among the tabs, nothing gets marked and it is still
     * cleared.
     */
    private fun setAllAsSelectedIfNoneIsSelected() =
            { it: Pair<MarketFilterViewModel?, EventFiltersTabViewModel?> ->
                val (selected, filtersViewModel) = it
                if (selected == null) {
                    if (selectedFilterFromBackground != null) {
                        filtersViewModel?.filters?.firstOrNull { filter ->
                            filter == selectedFilterFromBackground
                        }?.selected = true
                        // Cleared here so the background filter is restored by a single response
                        // only.
                        selectedFilterFromBackground = null
                    } else {
                        filtersViewModel?.filters?.firstOrNull { filter ->
                            filter == MarketFilterViewModel.ALL
                        }?.selected = true
                    }
                }
                filtersViewModel
            }

    /**
     * FilterTabsPairFactory receives the open bets count, the bet builder mode and this factory,
     * and builds the tabs paired with the response for the next step of the chain.
     */
    private fun initFilters(openBetsCount: Int? = null,
                            betBuilderMode: () -> BetBuilderModeState):
            (EventMarketViewModel?) -> Pair<EventFiltersTabViewModel, EventMarketViewModel?> =
        FilterTabsPairFactory(openBetsCount, betBuilderMode, this)

    /**
     * The order matters: the field is set first, then the marks, then the pair, and the fallback
     * needs that pair to know whether any item ended up marked.
     */
    private fun setSelectedMarketFilter(selectedFilter: MarketFilterViewModel?) =
            setSelectedFitler(selectedFilter)
                    .curriedChain(changeFiltersSelectedStateBasedOn(selectedFilter))
                    .curriedChain(getSelectedFilterPair())
                    .curriedChain(setAllAsSelectedIfNoneIsSelected())

    /**
     * Takes Unit so a handler can start a chain without data; with no stored tabs it starts from
     * an empty tab set.
     */
    private fun cloneMarketFilters() = { _: Unit ->
        marketFiltersViewModel?.copy() ?: EventFiltersTabViewModel(mutableListOf())
    }

    /**
     * Stores the tabs and passes them on; this step makes a chain's changes visible to
     * getViewItems.
     */
    private fun setMarketFiltersViewModel() =
            { it: EventFiltersTabViewModel? ->
                marketFiltersViewModel = it
                it
            }

    /**
     * Sets the flag on the tabs it receives, not on the stored ones, and passes them on; null tabs
     * stay null.
     */
    private fun setMarketFiltersHasActiveNotifications(hasActiveNotifications: Boolean) =
            { it: EventFiltersTabViewModel? ->
                it?.apply {
                    this.hasActiveNotifications = hasActiveNotifications
                }
            }

    /**
     * Markets are matched by identity, so only the exact instance that was clicked is replaced, by
     * a copy with the new favourite state; the list sees a changed row and redraws its pin.
     */
    private fun getMarketsWithNewFavorite(markets: List<LiveMarketViewModel>?,
                                          toggledMarket: LiveMarketViewModel) =
            { it: Boolean? ->
                markets?.map { marketsItem ->
                    if (marketsItem === toggledMarket) marketsItem.copy(isFavorite = it ?: false) else marketsItem
                }
            }

    /**
     * Receives the tabs after the toggle and gives every market their state, pairing the copies
     * with the tabs for curriedChainFirstCompose; a null tab set counts as not expanded, so the
     * markets become COLLAPSED.
     */
    private fun toggleMarketsExpandCollapseState(markets: List<LiveMarketViewModel>?) =
            { it: EventFiltersTabViewModel? ->
                markets?.map { marketsItem ->
                    marketsItem.copy(expandedCollapsedState = if (it?.expandedCollapsedState?.isExpanded() == true)
                        ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED)
                } to it
            }

    /**
     * EXPANDED becomes COLLAPSED, and any state for which isExpanded is false becomes EXPANDED.
     */
    private fun toggleMarketFiltersExpandCollapseState() =
            { it: EventFiltersTabViewModel? ->
                it?.apply {
                    expandedCollapsedState = if (expandedCollapsedState.isExpanded()) ExpandedCollapsedState.COLLAPSED
                    else ExpandedCollapsedState.EXPANDED
                }
            }

    /**
     * Wraps transform, the per-category market builder set up in handleResponse, in the step that
     * turns the tabs-and-response pair into a markets-and-tabs pair.
     */
    private fun transformResponseToMarketsAndMarketFilters(transform: (MarketTransformationData) -> List<LiveMarketViewModel>?) =
            MarketsAndFiltersTransformer(transform)

    /**
     * The result of getDisplayFormattedBetItems is cast to List<BetItemUIModel> without a check,
     * which the suppression covers. The return null inside map and flatMapIndexed leaves this
     * whole function, so with BET_BUILDER_ON a single bet view without bet builder support makes
     * the entire category yield null rather than losing one row.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getMarketViewModel(favoritesFilter: (LocalStorageMarket) -> Boolean,
                                   expandedFilter: (LiveMarketViewModel) -> Boolean,
                                   marketCategorySysName: String?,
                                   market: EventMarketCategoryItemModel?,
                                   eventSysName: String?,
                                   betBuilderModeInvoked: BetBuilderModeState): List<LiveMarketViewModel>? {
        // Copies the representation's fields one to one into a BetItemsModel.
        val betItemModelTrans: (OddRepresentationData<OddViewModel>) -> BetItemsModel = { representation ->
            BetItemsModel(representation.instanceArray, representation.isVersus, representation.versusCaption,
                    representation.isLastItem, representation.betItemPadding)
        }
        // A null market skips this branch and reaches the merged row below, which then has no
        // caption, null items and an empty id list.
        if (market != null && market.groupType == GroupType.Single) {
            // every bet of a single-group market becomes its own market row
            return market.betViews.map { betView ->
                if (!betView.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON) {
                    // Returns from getMarketViewModel, not from the lambda.
                    return null
                }
                // Each row keeps the category's id but lists only its own bet view's market id;
                // the category caption takes precedence over the bet view's caption.
                LiveMarketViewModel(
                        marketCategorySysName = marketCategorySysName ?: "",
                        marketCaption = market.caption ?: betView.caption,
                        betItemsModelList = betView.getDisplayFormattedBetItems(betItemToOddsTransformation,
                                betsToUIModelTransformation, betItemModelTrans, isSingle = true,
                                oddsFactory = oddRepresentationFactory) as List<BetItemUIModel>,
                        id = market.id.toString(),
                        eventSysName = eventSysName,
                        arrayOfMarketIds = mutableListOf(betView.marketId)
                ).apply {
                    // Both filters receive the finished row, so they can look at its id, category
                    // and market ids before state and favourite flag are set.
                    expandedCollapsedState = if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED
                    else ExpandedCollapsedState.COLLAPSED
                    isFavorite = favoritesFilter(this)
                }
            }
        }
        // Any other group type merges the items of all bet views into one row whose id list holds
        // all their market ids.
        return mutableListOf(
                LiveMarketViewModel(
                        marketCategorySysName = marketCategorySysName ?: "",
                        marketCaption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
                        betItemsModelList = market?.betViews?.flatMapIndexed { index, betView ->
                            if (!betView.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON) {
                                return null
                            }
                            // Only the last bet view is passed true as the last-item flag: with
                            // three bet views the flags are false, false, true.
                            betView.getDisplayFormattedBetItems(betItemToOddsTransformation,
                                    betsToUIModelTransformation, betItemModelTrans,
                                    index == market.betViews.lastIndex,
                                    oddsFactory = oddRepresentationFactory) as List<BetItemUIModel>
                        },
                        id = market?.id.toString(),
                        eventSysName = eventSysName,
                        arrayOfMarketIds = market?.betViews?.map { it.marketId } ?: emptyList()
                ).apply {
                    expandedCollapsedState = if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED
                    else ExpandedCollapsedState.COLLAPSED
                    isFavorite = favoritesFilter(this)
                }
        )
    }

    /**
     * With isForCookie true the value is stored even when null; coming from a response, only a
     * non-null model replaces the stored one.
     */
    private fun setWebViewModel(isForCookie: Boolean) =
            { webViewModel: ServerWebViewsModel? ->
                if (isForCookie || webViewModel != null) {
                    this@LiveEventDataFactory.webViewModel = webViewModel
                }
            }

    /**
     * The cookie comes from the model stored before this response, so a cookie received earlier
     * carries over to the new iFrameUrl; a null or empty cookie is not applied.
     */
    private fun getWebViewModelFromResponse(alreadySetCookie: String?) =
            { it: EventMarketViewModel ->
                it.iFrameUrl?.apply {
                    if (alreadySetCookie?.isNotEmpty() == true) setCookie(alreadySetCookie)
                }
            }

    /**
     * Sets the cookie on the model it receives and returns that same model; null stays null.
     */
    private fun getWebViewModelWithNewCookie(cookie: String) =
            { it: ServerWebViewsModel? ->
                it?.apply {
                    setCookie(cookie)
                }
            }

    /**
     * Builds one dropdown row from an in-play event; selectedCondition decides whether the row is
     * marked as selected.
     */
    internal fun getEventDropdownModel(selectedCondition: (LiveEventsInPlayEventModel) -> Boolean,
                                      event: LiveEventsInPlayEventModel?): LiveEventDropdownEventModel? {
        // A null event gives null, which getDropdownGames skips.
        if (event == null) {
            return null
        }
        // A missing betContextId becomes -1 and missing competitor image ids become 0; the
        // stoppage time colour is always R.color.colorStoppageTime.
        return LiveEventDropdownEventModel(
                event.liveData?.gameType,
                event.liveData?.gameInfo,
                event.isLive,
                event.liveData?.isInPlayPaused,
                event.liveData?.isInterrupted,
                event.liveData?.isInPlay,
                event.liveData?.phaseCaption,
                event.liveData.getElapsedDate(),
                event.liveData.getStoppageTime(),
                R.color.colorStoppageTime,
                event.getHomeAwayCompetitors(),
                event.liveData?.hasStream ?: false,
                event.liveData.getHomeAwayScores(),
                event.liveData.getHomeAwayRedCards(),
                selectedCondition(event),
                event.betContextId ?: -1,
                event.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                event.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
    }

    /**
     * Picks a header builder from the type derived from eventSysname; a null response gives a null
     * header.
     */
    private fun getEventHeaderModelFunction(): (EventMarketViewModel?) -> IEventHeaderModel? = { model ->
        model?.let {
            // Any header type without its own branch gets the plain EventHeaderModel with league,
            // names, tooltip and badges but no live score.
            when (it.eventSysname.getEventHeaderType()) {
                EventHeaderType.TENNIS -> it.getTennisHeaderModel()
                EventHeaderType.ICE_HOCKEY -> it.getIceHockeyHeaderModel()
                EventHeaderType.HANDBALL -> it.getHandballHeaderModel()
                EventHeaderType.AMERICAN_FOOTBALL -> it.getAmericanFootballHeaderModel()
                EventHeaderType.TABLE_TENNIS -> it.getTableTennisHeaderModel()
                EventHeaderType.BADMINTON -> it.getBadmintonHeaderModel()
                EventHeaderType.RUGBY -> it.getRugbyHeaderModel()
                EventHeaderType.BASEBALL_GAME -> it.getBaseballHeaderModel()
                EventHeaderType.SNOOKER -> it.getSnookerHeaderModel()
                EventHeaderType.CRICKET -> it.getCricketHeaderModel()
                EventHeaderType.E_GAMES -> it.getEGamesHeaderModel()
                // Counter-Strike events get the e-games header model, tagged E_GAMES.
                EventHeaderType.COUNTER_STRIKE -> it.getCounterStrikeHeaderModel()
                // Five labelled slots reading Q1, Q2, HT, Q3, Q4; the HT entry is the only one
                // that is not drawn bold.
                EventHeaderType.BASKET -> it.getBasketBallHeaderModel(5,
                        ifElse(isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                                isQuarterHalfTime() to setIsQuarterHalfTimeText(),
                                otherwise = setIsQuarterAfterHalfTimeText()),
                        { index -> index != HALF_TIME_INDEX })
                // Two labelled slots, H1 and H2 from the index plus one, and every row is drawn
                // bold.
                EventHeaderType.BASKET_HALFTIME -> it.getBasketBallHeaderModel(2,
                        { half -> "H${half.first + 1}" },
                        { true })
                EventHeaderType.VOLLEY -> it.getVolleyHeaderModel()
                // Football adds the half-time score and, only when the live data is soccer data,
                // cards and corners; otherwise that field is null.
                EventHeaderType.FOOTBALL -> {
                    // Badge ids fall back to 0 and are turned into URLs with
                    // SportsUtils.getImageUrl, as in the other headers.
                    LiveEventFootballHeaderModel(league = it.getLeague(), homeAwayNames = it.getHomeAwayCompetitors(),
                            tooltipText = it.getTooltipText(), homeAwayLiveScores = it.getHomeAwayScores(),
                            gameType = it.liveData?.gameType, time = it.liveData?.gameInfo,
                            isLive = it.isLive, isInPlayPaused = it.liveData?.isInPlayPaused,
                            isInterrupted = it.liveData?.isInterrupted, isInPlay = it.liveData?.isInPlay,
                            phaseCaption = it.liveData?.phaseCaption, elapsedDate = it.liveData.getElapsedDate(),
                            stoppageTime = it.liveData.getStoppageTime(),
                            halfTimeScore = it.liveData.getHalfTimeScore(),
                            homeAwayCardsAndCorners = (it.liveData as? SoccerMatchLiveDataModel)?.getHomeAwayCardsAndCorners(),
                            hasNotificationList = it.hasNotificationList,
                            homeBadge = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                            awayBadge = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                            homeBadgeUrl = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                            awayBadgeUrl = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                            regionImageUrl = SportsUtils.getImageUrl(it.regionImageId))
                }
                // Generic live header carrying time and score but no badges or sport-specific
                // rows.
                EventHeaderType.SPORTS -> {
                    LiveEventSportsHeaderModel(league = it.getLeague(), homeAwayNames = it.getHomeAwayCompetitors(),
                            tooltipText = it.getTooltipText(), homeAwayLiveScores = it.getHomeAwayScores(),
                            gameType = it.liveData?.gameType, time = it.liveData?.gameInfo,
                            isLive = it.isLive, isInPlayPaused = it.liveData?.isInPlayPaused,
                            isInterrupted = it.liveData?.isInterrupted, isInPlay = it.liveData?.isInPlay,
                            phaseCaption = it.liveData?.phaseCaption, elapsedDate = it.liveData.getElapsedDate(),
                            stoppageTime = it.liveData.getStoppageTime(),
                            hasNotificationList = it.hasNotificationList,
                            regionImageUrl = SportsUtils.getImageUrl(it.regionImageId))
                }
                EventHeaderType.DARTS -> it.getDartsHeaderModel()
                else -> EventHeaderModel(
                        league = it.getLeague(), homeAwayNames = it.getHomeAwayCompetitors(),
                        tooltipText = it.getTooltipText(), hasNotificationList = it.hasNotificationList,
                        homeBadge = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                        awayBadge = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                        homeBadgeUrl = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                        awayBadgeUrl = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                        regionImageUrl = SportsUtils.getImageUrl(it.regionImageId))
            }
        }
    }

    /**
     * True for indices 0 and 1.
     */
    private fun isQuarterBeforeHalfTime() = { it: Pair<Int, BasketballGameQuarterScoreInfo?> ->
        it.first < HALF_TIME_INDEX
    }

    /**
     * Index 0 gives Q1 and index 1 gives Q2.
     */
    private fun setIsQuarterBeforeHalfTimeText() = { it: Pair<Int, BasketballGameQuarterScoreInfo?> ->
        "Q${it.first + 1}"
    }

    /**
     * Uses the index itself because HT takes slot 2: index 3 gives Q3, index 4 gives Q4 and index
     * 5 gives Q5.
     */
    private fun setIsQuarterAfterHalfTimeText() = { it: Pair<Int, BasketballGameQuarterScoreInfo?> ->
        "Q${it.first}"
    }

    private fun isQuarterHalfTime() = { it: Pair<Int, BasketballGameQuarterScoreInfo?> ->
        it.first == HALF_TIME_INDEX
    }

    private fun setIsQuarterHalfTimeText() = { _: Pair<Int, BasketballGameQuarterScoreInfo?> ->
        "HT"
    }

    /**
     * Stores the header and returns it so a chain can continue with it.
     */
    private fun setEventHeaderModel() = { iEventHeaderModel: IEventHeaderModel? ->
        eventHeaderModel = iEventHeaderModel
        eventHeaderModel
    }

    private fun setEventHeaderModelDropdownCount(dropdownEventsCount: Int) =
            { iEventHeaderModel: IEventHeaderModel? ->
                iEventHeaderModel?.apply {
                    // Stores one less than the given count: a count of 5 becomes 4, and 1 becomes
                    // 0.
                    this.dropdownEventsCount = dropdownEventsCount - 1
                }
            }

    /**
     * Clones the header before the count is written; a null header gives null.
     */
    private fun cloneEventHeaderModel() = { iEventHeaderModel: IEventHeaderModel? ->
        iEventHeaderModel?.clone()
    }
}

/**
 * Builds the volleyball header; live data that is not volleyball data, null included, returns the
 * plain header instead.
 */
internal fun EventMarketViewModel.getVolleyHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? VolleyballGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    // Score of the set in progress; the same pair fills points, games and set score for each side.
    val (currentHomeSetScore, currentAwaySetScore) = liveData.getCurrentScore()

    // Serve marker: home when homeServes is true, away only when it is false, so a null homeServes
    // marks neither side.
    return LiveEventGameHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = currentHomeSetScore.toString(),
            gamesScore = currentHomeSetScore.toString(),
            setScore = currentHomeSetScore.toString(),
            hasBallOccupation = liveData.homeServes ?: false,
            setsWon = liveData.homeSets
        ),
        competitorAway = GameCompetitor(
            points = currentAwaySetScore.toString(),
            gamesScore = currentAwaySetScore.toString(),
            setScore = currentAwaySetScore.toString(),
            hasBallOccupation = liveData.homeServes == false,
            setsWon = liveData.awaySets
        ),
        scores = createVolleyPreviousSetScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        currentSet = liveData.getCurrentSet(),
        homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
            ?: 0,
        awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
            ?: 0,
        homeBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
        ),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        sportCategory = EventHeaderType.VOLLEY,
        numOfSets = liveData.setScores?.size,
        isInPlay = liveData.isInPlay ?: false,
        phaseCaption = liveData.phaseCaption
    )
}

/**
 * Builds one row per set and a closing bold row labelled Set with sets won; setScores must be
 * non-null or the !! throws. Example: 25-20, 18-25 and 10-8 in play give rows 1 HOME, 2 AWAY, 3
 * PENDING and, with homeSets and awaySets at 1, Set 1-1.
 */
private fun createVolleyPreviousSetScoresLive(match: VolleyballGameLiveDataModel): List<GameSingleMatchPreviousSets> {
    val mapped =
        match.setScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, volleySinglesMatchGameScoreInfo ->
            val isPending = volleySinglesMatchGameScoreInfo?.homeScore == -1
            val isInPlay = volleySinglesMatchGameScoreInfo?.inPlay == true
            // A home score of -1 marks a set that has not started; both sides then show a dash.
            val homeScore = if (isPending) "-" else volleySinglesMatchGameScoreInfo?.homeScore.toString()
            val awayScore = if (isPending) "-" else volleySinglesMatchGameScoreInfo?.awayScore.toString()

            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setVolleyWinner(isInPlay, isPending, volleySinglesMatchGameScoreInfo),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }.apply {
            // Appended after all set rows; missing set counts show as 0.
            add(
                size,
                GameSingleMatchPreviousSets(
                    setLabel = "Set",
                    winner = SetWinner.PENDING,
                    homeScore = "${match.homeSets ?: 0}",
                    awayScore = "${match.awaySets ?: 0}",
                    isTypeSet = true
                )
            )
        }

    return mapped
}

/**
 * A set still in play or not yet started gives PENDING; otherwise the higher score wins, and equal
 * scores, with missing ones counted as -1, fall to AWAY.
 */
fun setVolleyWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    volleySinglesMatchGameScoreInfo: VolleySinglesMatchGameScoreInfo?
) = if (isInPlay || isPending) {
    SetWinner.PENDING
} else {
    val homeScore = volleySinglesMatchGameScoreInfo?.homeScore ?: -1
    val awayScore = volleySinglesMatchGameScoreInfo?.awayScore ?: -1
    if (homeScore > awayScore) {
        SetWinner.HOME
    } else {
        SetWinner.AWAY
    }
}

/**
 * Builds the ice hockey header from goals and period rows; live data of another type gives the
 * plain header.
 */
internal fun EventMarketViewModel.getIceHockeyHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? IceHockeyGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    val homeGoalScore = liveData.homeGoals
    val awayGoalScore = liveData.awayGoals

    // There are no games or sets here, so those slots show a dash with zero sets won; the puck
    // marker comes from ballPosition.
    return LiveEventIceHockeyHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = homeGoalScore.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
            gamesScore = "-",
            setScore = "-",
            setsWon = 0
        ),
        competitorAway = GameCompetitor(
            points = awayGoalScore.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
            gamesScore = "-",
            setScore = "-",
            setsWon = 0
        ),
        scores = createPreviousPeriodsScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        sportCategory = EventHeaderType.ICE_HOCKEY,
        gameType = liveData.gameType,
        time = liveData.gameInfo,
        isInPlay = liveData.isInPlay,
        isLive = liveData.isLive ?: false,
        isInPlayPaused = liveData.isInPlayPaused,
        isInterrupted = liveData.isInterrupted,
        phaseCaption = liveData.phaseCaption,
        elapsedDate = liveData.getElapsedDate(),
        stoppageTime = liveData.getStoppageTime()
    )
}

/**
 * Rows for every period but the last, then the last one as a bold ET row once it has started.
 * Example: four periods with the fourth at 1-0 give rows 1, 2, 3 and ET 1-0. periodScores must be
 * non-null; an empty list gives a lone ET row at 0-0, because a missing last period does not count
 * as pending.
 */
private fun createPreviousPeriodsScoresLive(match: IceHockeyGameLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousPeriodsScores = match.periodScores!!.dropLast(1)
        .mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, iceHockeyGameScoreInfo ->
            val isPending = iceHockeyGameScoreInfo?.homeScore == -1
            // Periods not started show dashes; missing scores show 0.
            val homeScore = if (isPending) "-" else "${iceHockeyGameScoreInfo?.homeScore ?: 0}"
            val awayScore = if (isPending) "-" else "${iceHockeyGameScoreInfo?.awayScore ?: 0}"

            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setIceHockeyWinner(isPending, iceHockeyGameScoreInfo),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }
    // The last period is shown as the running one unless it has not started yet
    val lastPeriod = match.periodScores?.lastOrNull()
    val isPending = lastPeriod?.homeScore == -1


    if (!isPending) {
        previousPeriodsScores
            .add(
                previousPeriodsScores.size,
                GameSingleMatchPreviousSets(
                    setLabel = "ET",
                    winner = SetWinner.PENDING,
                    homeScore = "${lastPeriod?.homeScore ?: 0}",
                    awayScore = "${lastPeriod?.awayScore ?: 0}",
                    isTypeSet = true
                )
            )
    }
    return previousPeriodsScores
}

/**
 * Not started gives PENDING; missing scores count as 0, so a level period, 0-0 included, is
 * PENDING as well; otherwise the higher score wins.
 */
fun setIceHockeyWinner(
    isPending: Boolean, iceHockeyGameScoreInfo: IceHockeyGamePeriodScoreInfo?
): SetWinner {
    if (isPending) {
        return SetWinner.PENDING
    }

    val homeScore = iceHockeyGameScoreInfo?.homeScore ?: 0
    val awayScore = iceHockeyGameScoreInfo?.awayScore ?: 0


    return if (homeScore == awayScore) {
        SetWinner.PENDING
    } else if (homeScore > awayScore) {
        SetWinner.HOME
    } else {
        SetWinner.AWAY
    }
}

/**
 * Handball shows only the running score, the clock fields and the half-time score, without period
 * rows; live data of another type gives the plain header.
 */
internal fun EventMarketViewModel.getHandballHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? HandballGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveEventHandballHeaderModel(
        homeAwayNames = getHomeAwayCompetitors(),
        league = getLeague(),
        homeAwayLiveScores = liveData.getCurrentScore(),
        tooltipText = getTooltipText(),
        stoppageTime = liveData.getStoppageTime(),
        elapsedDate = liveData.getElapsedDate(),
        isInPlayPaused = liveData.isInPlayPaused,
        isInterrupted = liveData.isInterrupted,
        isInPlay = liveData.isInPlay,
        phaseCaption = liveData.phaseCaption,
        hasNotificationList = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        time = liveData.gameInfo,
        gameType = liveData.gameType,
        isLive = liveData.isLive ?: false,
        halfTimeScore = liveData.getHalfTimeScore()
    )
}

/**
 * Builds the American football header from points and period rows; live data of another type gives
 * the plain header.
 */
internal fun EventMarketViewModel.getAmericanFootballHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? AmericanFootballGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    val homeGoalScore = liveData.homePoints
    val awayGoalScore = liveData.awayPoints

    return LiveEventAmericanFootballHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = homeGoalScore.toString(), hasBallOccupation =
            liveData.ballPosition == BallPosition.HOME, gamesScore = "-", setScore = "-", setsWon = 0
        ),
        competitorAway = GameCompetitor(
            points = awayGoalScore.toString(), hasBallOccupation =
            liveData.ballPosition == BallPosition.AWAY, gamesScore = "-", setScore = "-", setsWon = 0
        ),
        scores = createPreviousPeriodsScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        sportCategory = EventHeaderType.AMERICAN_FOOTBALL,
        gameType = liveData.gameType,
        elapsedDate = liveData.getElapsedDate(),
        stoppageTime = liveData.getStoppageTime(),
        isLive = liveData.isLive ?: false,
        time = liveData.gameInfo,
        isInPlayPaused = liveData.isInPlayPaused,
        isInterrupted = liveData.isInterrupted,
        isInPlay = liveData.isInPlay,
        phaseCaption = liveData.phaseCaption
    )
}

/**
 * Builds a row per index, then removes the row at index 2, which is why indices 3 and 4 use the
 * index itself: the labels stay 1, 2, 3, 4. Index 5 becomes a bold row with its own caption.
 * Example: six periods give 1, 2, caption of 2, 3, 4, caption of 5, and after the removal 1, 2, 3,
 * 4, caption of 5. periodScores must be non-null.
 */
private fun createPreviousPeriodsScoresLive(match: AmericanFootballGameLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets =
        match.periodScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, gameScoreInfo ->
            val isPending = gameScoreInfo?.homeScore == -1
            val homeScore =
                if (isPending) "-" else "${gameScoreInfo?.homeScore ?: 0}"
            val awayScore =
                if (isPending) "-" else "${gameScoreInfo?.awayScore ?: 0}"
            when (index) {
                0, 1 -> GameSingleMatchPreviousSets(
                    setLabel = "${index + 1}",
                    winner = setAmericanFootballWinner(
                        isPending,
                        gameScoreInfo
                    ),
                    homeScore = homeScore,
                    awayScore = awayScore,
                    isTypeSet = false
                )

                5 -> GameSingleMatchPreviousSets(
                    setLabel = gameScoreInfo?.caption,
                    isTypeSet = true,
                    homeScore = homeScore,
                    awayScore = awayScore,
                    winner = SetWinner.PENDING
                )

                2 -> GameSingleMatchPreviousSets(
                    setLabel = gameScoreInfo?.caption,
                    winner = setAmericanFootballWinner(
                        isPending,
                        gameScoreInfo
                    ),
                    homeScore = homeScore,
                    awayScore = awayScore,
                    isTypeSet = false
                )

                else -> GameSingleMatchPreviousSets(
                    setLabel = "$index",
                    winner = setAmericanFootballWinner(
                        isPending,
                        gameScoreInfo
                    ),
                    homeScore = homeScore,
                    awayScore = awayScore,
                    isTypeSet = false
                )
            }
        }
    // removeAt(2) needs at least three rows; afterwards the row built from index 5 sits at index
    // 4.
    previousSets.removeAt(2)

    // While the last period is pending or not in play, its row is dropped as well
    val lastPeriod = match.periodScores?.lastOrNull()
    // inPlay has to be exactly false; a null inPlay on its own does not drop the row.
    val isPending = lastPeriod?.homeScore == -1 || lastPeriod?.inPlay == false

    if (isPending) {
        // Removes the row built from index 5, shifted to index 4 by the earlier removal; this
        // needs at least five rows left.
        previousSets.removeAt(4)
    }
    return previousSets
}


/**
 * Not started or level gives PENDING, missing scores count as 0, otherwise the higher score wins.
 */
fun setAmericanFootballWinner(
    isPending: Boolean, americanFootballGameScoreInfo: AmericanFootballGamePeriodScoreInfo?
): SetWinner {
    if (isPending) {
        return SetWinner.PENDING
    }
    val homeScore = americanFootballGameScoreInfo?.homeScore ?: 0
    val awayScore = americanFootballGameScoreInfo?.awayScore ?: 0


    return if (homeScore == awayScore) {
        SetWinner.PENDING
    } else if (homeScore > awayScore) {
        SetWinner.HOME
    } else {
        SetWinner.AWAY
    }
}

/**
 * Builds the baseball header with running score and inning rows; live data of another type gives
 * the plain header.
 */
internal fun EventMarketViewModel.getBaseballHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? BaseballGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveBaseballHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        isInPlay = liveData.isInPlay ?: false,
        phaseCaption = liveData.phaseCaption,
        homeAwayLiveScores = liveData.getCurrentScore(),
        inningScores = createPreviousInningScores(liveData),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        sportCategory = EventHeaderType.BASEBALL_GAME,
    )
}

/**
 * One row per inning except the last, then the last one as a bold EI row only while it is in play.
 * Example: innings 0-1, 2-0 and 1-1 with the third in play give 1 AWAY, 2 HOME and EI 1-1.
 * inningScores must be non-null.
 */
private fun createPreviousInningScores(match: BaseballGameLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets = match.inningScores!!.dropLast(1)
        .mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, baseballGameInningScoreInfo ->
            val isPending = baseballGameInningScoreInfo?.homeScore == -1
            val isInPlay = baseballGameInningScoreInfo?.inPlay == true
            val homeScore =
                if (isPending) "-" else baseballGameInningScoreInfo?.homeScore.toString()
            val awayScore =
                if (isPending) "-" else baseballGameInningScoreInfo?.awayScore.toString()

            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setBaseBallInningWinner(
                    isInPlay,
                    isPending,
                    baseballGameInningScoreInfo
                ),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }
    val lastInning = match.inningScores?.lastOrNull()
    // A last inning that is finished or not started gets no row at all.
    val isInPlay = lastInning?.inPlay == true

    if (isInPlay) {
        previousSets
            .add(
                previousSets.size,
                GameSingleMatchPreviousSets(
                    setLabel = "EI",
                    winner = SetWinner.PENDING,
                    homeScore = "${lastInning?.homeScore}",
                    awayScore = "${lastInning?.awayScore}",
                    isTypeSet = true
                )
            )
    }
    return previousSets
}

/**
 * In play or not started gives PENDING, and so does 0-0; any other result goes to the higher
 * score, with missing scores counted as -1 and equal non-zero scores falling to AWAY.
 */
fun setBaseBallInningWinner(
    isInPlay: Boolean, isPending: Boolean, baseballGameInningScoreInfo: BaseballGameInningScoreInfo?
): SetWinner {
    if (isInPlay || isPending) {
        return SetWinner.PENDING
    }
    val homeScore = baseballGameInningScoreInfo?.homeScore ?: -1
    val awayScore = baseballGameInningScoreInfo?.awayScore ?: -1

    return if (homeScore == 0 && awayScore == 0) {
        SetWinner.PENDING
    } else if (homeScore > awayScore) {
        SetWinner.HOME
    } else {
        SetWinner.AWAY
    }
}

/**
 * Cricket shows only the running score and phase; live data of another type gives the plain
 * header.
 */
internal fun EventMarketViewModel.getCricketHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? CricketMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveCricketHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        phaseCaption = liveData.phaseCaption,
        isInPlay = liveData.isInPlay ?: false,
        sportCategory = EventHeaderType.CRICKET,
        homeAwayLiveScores = liveData.getCurrentScore(),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * E-games show only the running score and phase; live data of another type gives the plain header.
 */
internal fun EventMarketViewModel.getEGamesHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? EGamesMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return EGamesHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        phaseCaption = liveData.phaseCaption,
        isInPlay = liveData.isInPlay ?: false,
        sportCategory = EventHeaderType.E_GAMES,
        homeAwayLiveScores = liveData.getCurrentScore(),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * Counter-Strike data builds the same e-games model, tagged E_GAMES rather than a type of its own.
 */
internal fun EventMarketViewModel.getCounterStrikeHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? CSMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return EGamesHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        phaseCaption = liveData.phaseCaption,
        isInPlay = liveData.isInPlay ?: false,
        sportCategory = EventHeaderType.E_GAMES,
        homeAwayLiveScores = liveData.getCurrentScore(),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * Rugby passes the raw period scores to the header model along with running and half-time scores;
 * live data of another type gives the plain header.
 */
internal fun EventMarketViewModel.getRugbyHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? RugbyGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveEventRugbyHeaderModel(
        homeAwayNames = getHomeAwayCompetitors(),
        league = getLeague(),
        homeAwayLiveScores = liveData.getCurrentScore(),
        tooltipText = getTooltipText(),
        periodScores = liveData.periodScores,
        stoppageTime = liveData.getStoppageTime(),
        isInPlayPaused = liveData.isInPlayPaused,
        isInterrupted = liveData.isInterrupted,
        isInPlay = liveData.isInPlay,
        phaseCaption = liveData.phaseCaption,
        hasNotificationList = hasNotificationList,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        time = liveData.gameInfo,
        gameType = liveData.gameType,
        isLive = liveData.isLive ?: false,
        halfTimeScore = liveData.getHalfTimeScore(),
        elapsedDate = liveData.getElapsedDate()
    )
}

/**
 * Builds the table tennis header from the current game, sets and game rows; live data of another
 * type gives the plain header.
 */
internal fun EventMarketViewModel.getTableTennisHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? TableTennisSinglesMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    // points and setScore come from getCurrentScore, gamesScore from getSetsScore, and setsWon
    // from homeGames and awayGames.
    val (currentHomeGameScore, currentAwayGameScore) = liveData.getCurrentScore()
    val (currentHomeSetScore, currentAwaySetScore) = liveData.getSetsScore()

    return LiveEventTableTennisHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = currentHomeGameScore.toString(),
            gamesScore = currentHomeSetScore.toString(),
            setScore = currentHomeGameScore.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
            setsWon = liveData.homeGames
        ),
        competitorAway = GameCompetitor(
            points = currentAwayGameScore.toString(),
            gamesScore = currentAwaySetScore.toString(),
            setScore = currentAwayGameScore.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
            setsWon = liveData.awayGames
        ),
        scores = createPreviousSetScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        sportCategory = EventHeaderType.TABLE_TENNIS,
        isInPlay = liveData.isInPlay ?: false,
        phaseCaption = liveData.phaseCaption,
        homeServes = liveData.homeServes,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * One row per game, then an unlabelled bold row with games won; gameScores must be non-null, and
 * home points of -1 mark a game that has not started.
 */
private fun createPreviousSetScoresLive(match: TableTennisSinglesMatchLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets =
        match.gameScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, tableTennisSinglesMatchGameScoreInfo ->
            val isPending = tableTennisSinglesMatchGameScoreInfo.homePoints == -1
            val isInPlay = tableTennisSinglesMatchGameScoreInfo.inPlay == true
            val homeScore =
                if (isPending) "-" else "${tableTennisSinglesMatchGameScoreInfo.homePoints ?: 0}"
            val awayScore =
                if (isPending) "-" else "${tableTennisSinglesMatchGameScoreInfo.awayPoints ?: 0}"

            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setTableTennisWinner(
                    isInPlay,
                    isPending,
                    tableTennisSinglesMatchGameScoreInfo
                ),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }.apply {
            add(
                size,
                GameSingleMatchPreviousSets(
                    setLabel = "",
                    winner = SetWinner.PENDING,
                    homeScore = "${match.homeGames}",
                    awayScore = "${match.awayGames}",
                    isTypeSet = true
                )
            )
        }

    return previousSets
}

/**
 * In play or not started gives PENDING; otherwise the higher points win, missing points count as 0
 * and equal points fall to AWAY.
 */
fun setTableTennisWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    tableTennisSinglesMatchGameScoreInfo: TableTennisSinglesMatchGameScoreInfo?
) =
    if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        val homeSetScore = tableTennisSinglesMatchGameScoreInfo?.homePoints ?: 0
        val awaySetScore = tableTennisSinglesMatchGameScoreInfo?.awayPoints ?: 0
        if (homeSetScore > awaySetScore) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }

/**
 * Builds the badminton header from the current score and set rows; live data of another type gives
 * the plain header.
 */
internal fun EventMarketViewModel.getBadmintonHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? BadmintonMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    // Both pairs come from getCurrentScore, so the points, games and set slots show the same
    // values.
    val (currentHomeGameScore, currentAwayGameScore) = liveData.getCurrentScore()
    val (currentHomeSetScore, currentAwaySetScore) = liveData.getCurrentScore()

    return LiveEventBadmintonHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = currentHomeGameScore, gamesScore = currentHomeSetScore,
            setScore = currentHomeGameScore,
            hasBallOccupation = liveData.ballPosition == BallPosition.HOME, setsWon = liveData.homeSets
        ),
        competitorAway = GameCompetitor(
            points = currentAwayGameScore, gamesScore = currentAwaySetScore,
            setScore = currentAwayGameScore,
            hasBallOccupation = liveData.ballPosition == BallPosition.AWAY, setsWon = liveData.awaySets
        ),
        scores = createPreviousSetScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        sportCategory = EventHeaderType.BADMINTON,
        isInPlay = liveData.isInPlay ?: false,
        phaseCaption = liveData.phaseCaption,
        homeServes = liveData.homeServes,
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * One row per set, then an unlabelled bold row with sets won, missing counts shown as 0; setScores
 * must be non-null.
 */
private fun createPreviousSetScoresLive(match: BadmintonMatchLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets =
        match.setScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, badmintonGameSetScoreInfo ->
            val isPending = badmintonGameSetScoreInfo.homePoints == -1
            val isInPlay = badmintonGameSetScoreInfo.inPlay == true
            val homeScore = if (isPending) "-" else "${badmintonGameSetScoreInfo.homePoints ?: 0}"
            val awayScore = if (isPending) "-" else "${badmintonGameSetScoreInfo.awayPoints ?: 0}"

            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setBadmintonWinner(isInPlay, isPending, badmintonGameSetScoreInfo),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }.apply {
            add(
                size,
                GameSingleMatchPreviousSets(
                    setLabel = "",
                    winner = SetWinner.PENDING,
                    homeScore = "${match.homeSets ?: 0}",
                    awayScore = "${match.awaySets ?: 0}",
                    isTypeSet = true
                )
            )
        }
    return previousSets
}

/**
 * In play or not started gives PENDING; otherwise the higher points win, missing points count as 0
 * and equal points fall to AWAY.
 */
fun setBadmintonWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    badmintonGameSetScoreInfo: BadmintonGameSetScoreInfo?
) =
    if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        val homeScore = badmintonGameSetScoreInfo?.homePoints ?: 0
        val awayScore = badmintonGameSetScoreInfo?.awayPoints ?: 0
        if (homeScore > awayScore) {
            SetWinner.HOME
        } else {
            SetWinner.AWAY
        }
    }

/**
 * Builds the tennis header from point text, games, sets and set rows; live data of another type
 * gives the plain header.
 */
internal fun EventMarketViewModel.getTennisHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? TennisSinglesMatchLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    // Games of the current set fill setScore, while gamesScore and setsWon hold the sets won;
    // points come as ready-made text from the live data.
    val (currentHomeGameScore, currentAwayGameScore) = liveData.getGamesScore()

    return LiveEventGameHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            points = liveData.player1GamePointsText ?: "",
            setScore = currentHomeGameScore.toString(),
            gamesScore = liveData.player1Sets.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
            setsWon = liveData.player1Sets ?: 0
        ),
        competitorAway = GameCompetitor(
            points = liveData.player2GamePointsText ?: "",
            setScore = currentAwayGameScore.toString(),
            gamesScore = liveData.player2Sets.toString(),
            hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
            setsWon = liveData.player2Sets ?: 0
        ),
        scores = createPreviousSetScoresLive(liveData),
        hasNotificationList = hasNotificationList,
        numOfSets = liveData.numberOfSets,
        currentGame = liveData.setScores?.getPlayingGame(),
        sportCategory = EventHeaderType.TENNIS,
        isInPlay = liveData.isInPlay == true,
        phaseCaption = liveData.phaseCaption,

        homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
            ?: 0,
        awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
            ?: 0,
        homeBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
        ),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

// Number of the game being played in the set that is in play, 1 when none is
private fun List<TennisSinglesMatchGameScoreInfo?>.getPlayingGame() =
    this.firstOrNull { it?.inPlay == true }?.let {
        // With a running set at 3-2 this gives 6; a missing player1 score returns 1 at once, and a
        // missing player2 score counts as 0.
        1 + ((it.player1Score ?: return 1) + (it.player2Score ?: 0))
    } ?: 1

/**
 * One row per set, then the closing sets-won row from configureCompetitorsWonSets; setScores must
 * be non-null.
 */
private fun createPreviousSetScoresLive(match: TennisSinglesMatchLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val tennisScores =
        match.setScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, tennisGameScores ->
            val isPending = tennisGameScores?.player1Score == -1
            val isInPlay = tennisGameScores?.inPlay == true
            val homeScore = if (isPending) "-" else "${tennisGameScores?.player1Score ?: 0}"
            val awayScore = if (isPending) "-" else "${tennisGameScores?.player2Score ?: 0}"
            // Both flags only feed an ||, so their order in this call does not change the result.
            GameSingleMatchPreviousSets(
                setLabel = "${index + 1}",
                winner = setTennisWinner(isPending, isInPlay, tennisGameScores),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }
            .run(calculateCompetitorsAggregatedGames())
            .run(configureCompetitorsWonSets(match))
    return tennisScores
}

private fun calculateCompetitorsAggregatedGames(): (ArrayList<GameSingleMatchPreviousSets>) -> ArrayList<GameSingleMatchPreviousSets> =
    { list ->
        list
    }

/**
 * Appends an unlabelled bold row with each player's sets won, missing counts shown as 0.
 */
private fun configureCompetitorsWonSets(match: TennisSinglesMatchLiveDataModel): (ArrayList<GameSingleMatchPreviousSets>) -> ArrayList<GameSingleMatchPreviousSets> =
    {
        it.apply {
            it.add(
                it.size,
                GameSingleMatchPreviousSets(
                    setLabel = "",
                    winner = SetWinner.PENDING,
                    homeScore = "${match.player1Sets ?: 0}",
                    awayScore = "${match.player2Sets ?: 0}",
                    isTypeSet = true
                )
            )
        }
    }

/**
 * In play or not started gives PENDING; otherwise player1Winner true gives HOME, and false or null
 * gives AWAY.
 */
fun setTennisWinner(
    isInPlay: Boolean,
    isPending: Boolean,
    tennisSinglesMatchGameScoreInfo: TennisSinglesMatchGameScoreInfo?
) =
    if (isInPlay || isPending) {
        SetWinner.PENDING
    } else {
        if (tennisSinglesMatchGameScoreInfo?.player1Winner == true) {
            SetWinner.HOME
        } else SetWinner.AWAY
    }

/**
 * Builds the basketball header for both the quarter and the half layout: maxQuarters sets how many
 * entries take labels from getQuarterLabel, and getIsQuarterLabelBold chooses the bold rows. There
 * is no plain fallback here: without basketball data quartersInfo is null.
 */
internal fun EventMarketViewModel.getBasketBallHeaderModel(
    maxQuarters: Int,
    getQuarterLabel: (Pair<Int, BasketballGameQuarterScoreInfo?>) -> String,
    getIsQuarterLabelBold: (Int) -> Boolean
): IEventHeaderModel {
    val liveData =
        this.liveData as? BasketballGameLiveDataModel
    // Example for BASKET: six entries with index 5 started give Q1, Q2, HT, Q3, Q4 and then Q5
    // from getQuarterLabel, which the size check below turns into ET.
    val scores = liveData?.quarterScores?.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { index, basketballGameQuarterScoreInfo ->
        val label = if (index < maxQuarters) getQuarterLabel(Pair(index, basketballGameQuarterScoreInfo)) else "ET"
        // An entry counts as not started only when both scores are -1; it then shows dashes and,
        // past maxQuarters, the ET label.
        if (basketballGameQuarterScoreInfo?.awayScore == -1 && basketballGameQuarterScoreInfo.homeScore == -1) {
            GameSingleMatchPreviousSets(
                setLabel = label,
                winner = SetWinner.PENDING,
                homeScore = "-",
                awayScore = "-",
                isTypeSet = getIsQuarterLabelBold(index)
            )
        } else {
            GameSingleMatchPreviousSets(
                setLabel = getQuarterLabel(Pair(index, basketballGameQuarterScoreInfo)),
                winner = SetWinner.PENDING,
                homeScore = "${basketballGameQuarterScoreInfo?.homeScore ?: 0}",
                awayScore = "${basketballGameQuarterScoreInfo?.awayScore ?: 0}",
                isTypeSet = getIsQuarterLabelBold(index)
            )
        }
    }
    // With more entries than labelled slots, the last row is relabelled ET whichever branch built
    // it.
    if ((scores?.size ?: 0) > maxQuarters) {
        scores?.lastOrNull()?.setLabel = "ET"
    }
    // Computed once and used twice: joined to the phase caption with a dash, and as elapsedDate.
    val elapsedMillis = this.liveData.getElapsedDate()
    // League is taken from the event's location path items here, unlike the other builders.
    return LiveEventBasketHeaderModel(
        league = getLeague(fullLocationPath?.locationPathItems),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        homeAwayLiveScores = getHomeAwayScores(),
        gameType = this.liveData?.gameType,
        time = this.liveData?.gameInfo,
        isLive = this.liveData?.isLive ?: false,
        isInPlayPaused = this.liveData?.isInPlayPaused,
        isInterrupted = this.liveData?.isInterrupted,
        isInPlay = this.liveData?.isInPlay,
        phaseCaption = "${this.liveData?.phaseCaption}-${elapsedMillis.getElapsedAsString()}",
        elapsedDate = elapsedMillis,
        hasNotificationList = hasNotificationList,
        quartersInfo = scores,
        stoppageTime = this.liveData.getStoppageTime(),

        homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
        awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
        homeBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
        ),
        awayBadgeUrl = SportsUtils.getImageUrl(
            additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
        ),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}


/**
 * Builds the snooker header with running score and frame rows; live data of another type gives the
 * plain header.
 */
internal fun EventMarketViewModel.getSnookerHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? SnookerGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    return LiveSnookerHeaderModel(
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        hasNotificationList = hasNotificationList,
        phaseCaption = liveData.phaseCaption,
        isInPlay = liveData.isInPlay ?: false,
        sportCategory = EventHeaderType.SNOOKER,
        homeAwayLiveScores = liveData.getCurrentScore(),
        frameScores = createPreviousFrameScores(liveData),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId)
    )
}

/**
 * One row per frame and, when at least one frame exists, a bold S row with frames won; frameScores
 * must be non-null.
 */
private fun createPreviousFrameScores(match: SnookerGameLiveDataModel): ArrayList<GameSingleMatchPreviousSets> {
    val previousSets =
        match.frameScores!!.mapIndexedTo(ArrayList<GameSingleMatchPreviousSets>()) { indx, snookerGameInningScoreInfo ->

            val homeScore = snookerGameInningScoreInfo.homeScore.toString()
            val awayScore = snookerGameInningScoreInfo.awayScore.toString()

            GameSingleMatchPreviousSets(
                setLabel = "${indx + 1}",
                winner = setSnookerFrameWinner(snookerGameInningScoreInfo),
                homeScore = homeScore,
                awayScore = awayScore,
                isTypeSet = false
            )
        }.apply {
            // An empty frame list gives an empty result without the summary row.
            if (match.frameScores!!.isNotEmpty()) {
                add(
                    size,
                    GameSingleMatchPreviousSets(
                        setLabel = "S",
                        winner = SetWinner.PENDING,
                        homeScore = "${match.homeFrames}",
                        awayScore = "${match.awayFrames}",
                        isTypeSet = true
                    )
                )
            }
        }
    return previousSets
}

/**
 * The higher frame score wins; missing scores count as -1 and equal scores give PENDING.
 */
private fun setSnookerFrameWinner(snookerGameInningScoreInfo: SnookerGameFrameScoreInfo): SetWinner {
    val homeFrameWinner = snookerGameInningScoreInfo.homeScore ?: -1
    val awayFrameWinner = snookerGameInningScoreInfo.awayScore ?: -1

    return when {
        homeFrameWinner > awayFrameWinner -> SetWinner.HOME
        homeFrameWinner < awayFrameWinner -> SetWinner.AWAY
        else -> SetWinner.PENDING
    }

}

/**
 * Builds the darts header; live data of another type gives the plain header.
 */
internal fun EventMarketViewModel.getDartsHeaderModel(): IEventHeaderModel {
    val liveData =
        this.liveData as? DartsGameLiveDataModel ?: return EventHeaderModel(
            league = getLeague(),
            homeAwayNames = getHomeAwayCompetitors(),
            tooltipText = getTooltipText(),
            hasNotificationList = hasNotificationList,
            homeBadge = additionalCaptions?.twoCompetitors?.competitor1ImageId
                ?: 0,
            awayBadge = additionalCaptions?.twoCompetitors?.competitor2ImageId
                ?: 0,
            homeBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            awayBadgeUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )

    // points and setScore are the first entry of each team's score list or empty text, while
    // gamesScore and setsWon come from the last set's player scores.
    return LiveEventDartsHeaderModel(
        phaseCaption = liveData.phaseCaption,
        league = getLeague(),
        homeAwayNames = getHomeAwayCompetitors(),
        tooltipText = getTooltipText(),
        competitorHome = GameCompetitor(
            hasBallOccupation = liveData.ballPosition == BallPosition.HOME,
            points = liveData.teamHomeScore.firstOrNull() ?: "", setScore = liveData.teamHomeScore.firstOrNull() ?: "",
            gamesScore = liveData.setScores?.lastOrNull()?.player1Score.toString(),
            setsWon = liveData.setScores?.lastOrNull()?.player1Score
        ),
        regionImageUrl = SportsUtils.getImageUrl(regionImageId),
        sportCategory = EventHeaderType.DARTS,
        competitorAway = GameCompetitor(
            hasBallOccupation = liveData.ballPosition == BallPosition.AWAY,
            points = liveData.teamAwayScore.firstOrNull() ?: "", setScore = liveData.teamAwayScore.firstOrNull() ?: "",
            gamesScore = liveData.setScores?.lastOrNull()?.player2Score.toString(),
            setsWon = liveData.setScores?.lastOrNull()?.player2Score
        ),
        hasNotificationList = hasNotificationList
    )

}
