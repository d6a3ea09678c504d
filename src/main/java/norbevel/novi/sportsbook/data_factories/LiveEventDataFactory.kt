package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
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
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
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

class LiveEventDataFactory : DataFactoryMarketsConformer<LiveMarketViewModel> {

    companion object {
        const val HALF_TIME_INDEX = 2
    }

    var eventHeaderModel: IEventHeaderModel? = null

    override var markets: List<LiveMarketViewModel>? = null

    var marketFiltersViewModel: EventFiltersTabViewModel? = null
        private set

    var selectedFilter: MarketFilterViewModel? = null
        private set
    private var selectedFilterFromBackground: MarketFilterViewModel? = null

    private val betItemToOddsTransformation: (BetItem) -> LiveOddViewModel = { betItem ->
        LiveOddViewModel(keyValue = betItem.displayName, value = betItem.price,
                id = betItem.outcomeId, adjustShortFormat = betItem.adjustShortFormat,
                caption = betItem.caption, oddViewModelData = betItem.oddViewModelData,
                oddBackgroundType = betItem.oddBackgroundType, marketTitle = betItem.marketTitle,
                isLastSingleOdd = betItem.isLastSingleOdd,
                eventSysname = betItem.eventSysname, isFullBet = betItem.isFullBet)
    }
    private val betsToUIModelTransformation: (BetItemsModel) -> BetItemUIModel = { betItem ->
        BetItemUIModel(rows = betItem.data)
    }
    private val oddRepresentationFactory = OddRepresentationFactory()

    var betContextId: Int? = null
        private set

    private var openBetsList = listOf<Any>()

    var webViewModel: ServerWebViewsModel? = null

    /**
     * Passing true remembers the current filter so the next response can reselect it. Passing
     * false drops it.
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
     * Header and web view are stored before the filters are built. Because of this, a cookie
     * already set survives the new response, and the notification flag and selected filter are
     * copied from the previous filters model before it is replaced. Changing the order would reset
     * them.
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
     * The background-saved filter, context id and web view are deliberately kept across a reset.
     */
    fun reset() {
        selectedFilter = null
        openBetsList = listOf()
        markets = null
        marketFiltersViewModel = null
        eventHeaderModel = null
    }

    fun handleHasActiveNotifications(hasActiveNotifications: Boolean) =
            cloneMarketFilters()
                    .curriedChain(setMarketFiltersHasActiveNotifications(hasActiveNotifications))
                    .curriedChain(setMarketFiltersViewModel())

    fun handleNewSelectedFilter(selectedFilter: MarketFilterViewModel) =
            cloneMarketFilters()
                    .curriedChain(setSelectedMarketFilter(selectedFilter))
                    .curriedChain(setMarketFiltersViewModel())

    fun handleWebViewCookie(cookie: String) =
            getWebViewModelWithNewCookie(cookie)
                    .curriedChain(setWebViewModel(true)).invoke(webViewModel)

    fun handleEventHeaderModelCount(count: Int) =
            cloneEventHeaderModel()
                    .curriedChain(setEventHeaderModelDropdownCount(count))
                    .curriedChain(setEventHeaderModel())

    fun handleMarketFavoriteClick(market: LiveMarketViewModel,
                                  toggleFavorite: (Boolean) -> Boolean): (Boolean) -> List<LiveMarketViewModel>? {
        val marketsWithNewFavorite = getMarketsWithNewFavorite(markets, market)
        return toggleFavorite
                .curriedChain(marketsWithNewFavorite)
                .curriedChain(setMarkets())
    }

    fun handleExpandCollapseMarketState() =
            cloneMarketFilters()
                    .curriedChain(toggleMarketFiltersExpandCollapseState())
                    .curriedChain(setMarketFiltersViewModel())
                    .curriedChain(toggleMarketsExpandCollapseState(markets))
                    .curriedChainFirstCompose(getMarketsFilterFromMarketsAndMarketFiltersPair(),
                            setMarketsFromMarketsAndMarketFiltersPair())

    fun getViewItems(): (MutableList<Any>) -> List<Any> = { viewItems ->
        if (selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.OPENBETS) == true) {
            addMarketFiltersToViewItems().invoke(viewItems)
            viewItems.addAll(openBetsList)
            viewItems
        } else {
            addMarketFiltersToViewItems()
                    .curriedChain(getSelectedFilterMarkets())
                    .curriedChain(filterListOfDuplicates())
                    .curriedChain(addMarketsAndOddsToViewItems(viewItems))
                    .curriedChain(addFooterToViewItems(EventFooterViewModel()))
                    .invoke(viewItems)
        }
    }

    fun getDropdownGames(filterCondition: (LiveEventsInPlayBetViewModel) -> Boolean,
                         selectedCondition: (LiveEventsInPlayEventModel) -> Boolean):
            (List<LiveEventsInPlayMarketViewModel>) -> List<Any> = { messengerResponse ->
        val dropdownGames = mutableListOf<Any>()

        messengerResponse.forEach { market: LiveEventsInPlayMarketViewModel ->
            market.betViews?.filter(filterCondition)?.forEach { liveEventsInPlayBetViewModel ->
                getEventDropdownModel(selectedCondition, liveEventsInPlayBetViewModel.event)
                        ?.also { events -> dropdownGames.add(events) }
            }
        }
        dropdownGames
    }

    fun updateOpenBetsResponse(): (List<Any>) -> Unit = {
        openBetsList = it
    }

    // Private functions

    private fun setMarketsFromMarketsAndMarketFiltersPair() = { it: Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> ->
        markets = it.markets
    }

    private fun getMarketsFilterFromMarketsAndMarketFiltersPair() = { it: Pair<List<LiveMarketViewModel>?, EventFiltersTabViewModel?> ->
        it.second
    }

    private fun addMarketFiltersToViewItems() = { viewItemsParam: MutableList<Any> ->
        marketFiltersViewModel?.let { marketFiltersViewModelParam ->
            viewItemsParam.add(marketFiltersViewModelParam)
        }
        viewItemsParam
    }

    private fun getSelectedFilterMarkets(): (List<Any>) -> List<LiveMarketViewModel>? = { _ ->
        markets?.asSequence()?.filter { market ->
            selectedFilter?.reduceEqualsCheck(MarketFilterViewModel.ALL) != false ||
                    market.marketCategorySysName == selectedFilter?.category
        }?.sortedByDescending { it.favorite }?.toList()
    }

    /**
     * distinct relies on LiveMarketViewModel equality, so rows that are equal by that rule show
     * only once.
     */
    private fun filterListOfDuplicates() = { it: List<LiveMarketViewModel>? ->
        it?.distinct()
    }

    private fun setSelectedFitler(selectedFilter: MarketFilterViewModel?) =
            { it: EventFiltersTabViewModel? ->
                this@LiveEventDataFactory.selectedFilter = selectedFilter
                it
            }

    private fun changeFiltersSelectedStateBasedOn(selectedFilter: MarketFilterViewModel?) =
            { it: EventFiltersTabViewModel? ->
                it?.filters?.forEach { eventFilterItem ->
                    eventFilterItem.isSelected = eventFilterItem == selectedFilter
                }
                it
            }

    private fun getSelectedFilterPair() = { it: EventFiltersTabViewModel? ->
        it?.filters?.firstOrNull { filter -> filter.isSelected } to it
    }

    private fun setAllAsSelectedIfNoneIsSelected() =
            { it: Pair<MarketFilterViewModel?, EventFiltersTabViewModel?> ->
                val (selected, filtersViewModel) = it
                if (selected == null) {
                    // With no filter selected, a filter saved when going to the background is
                    // restored once and then cleared. Otherwise ALL is selected. If the filters
                    // list has neither, nothing ends up selected.
                    if (selectedFilterFromBackground != null) {
                        filtersViewModel?.filters?.firstOrNull { filter ->
                            filter == selectedFilterFromBackground
                        }?.isSelected = true
                        selectedFilterFromBackground = null
                    } else {
                        filtersViewModel?.filters?.firstOrNull { filter ->
                            filter == MarketFilterViewModel.ALL
                        }?.isSelected = true
                    }
                }
                filtersViewModel
            }

    private fun initFilters(openBetsCount: Int? = null,
                            betBuilderMode: () -> BetBuilderModeState):
            (EventMarketViewModel) -> Pair<EventFiltersTabViewModel?, EventMarketViewModel> = {
        EventFiltersTabViewModel(
                openBetsCount = openBetsCount,
                betBuilderOn = betBuilderMode(),
                filters = it.marketsTabs?.map { filter ->
                    MarketFilterViewModel(
                            id = filter.id.toString(),
                            category = filter.sysname,
                            name = filter.caption
                    )
                }?.toMutableList()
        ) to it
    }

    private fun setSelectedMarketFilter(selectedFilter: MarketFilterViewModel?) =
            setSelectedFitler(selectedFilter)
                    .curriedChain(changeFiltersSelectedStateBasedOn(selectedFilter))
                    .curriedChain(getSelectedFilterPair())
                    .curriedChain(setAllAsSelectedIfNoneIsSelected())

    /**
     * Changes are made on a copy, or on an empty model when none exists, and then stored again
     * through setMarketFiltersViewModel.
     */
    private fun cloneMarketFilters() = { _: Unit ->
        marketFiltersViewModel?.copy() ?: EventFiltersTabViewModel(mutableListOf())
    }

    private fun setMarketFiltersViewModel() =
            { it: EventFiltersTabViewModel? ->
                marketFiltersViewModel = it
                it
            }

    private fun setMarketFiltersHasActiveNotifications(hasActiveNotifications: Boolean) =
            { it: EventFiltersTabViewModel? ->
                it?.apply {
                    this.hasActiveNotifications = hasActiveNotifications
                }
            }

    /**
     * Markets are matched by identity, so only the exact instance that was clicked is updated. A
     * copy that is equal but a different instance is left alone.
     */
    private fun getMarketsWithNewFavorite(markets: List<LiveMarketViewModel>?,
                                          toggledMarket: LiveMarketViewModel) =
            { it: Boolean ->
                markets?.firstOrNull { marketsItem ->
                    marketsItem === toggledMarket
                }?.favorite = it

                markets
            }

    private fun toggleMarketsExpandCollapseState(markets: List<LiveMarketViewModel>?) =
            { it: EventFiltersTabViewModel? ->
                markets?.onEach { marketsItem ->
                    marketsItem.expandedCollapsedState = if (it?.isExpanded == true)
                        ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
                } to it
            }

    private fun toggleMarketFiltersExpandCollapseState() =
            { it: EventFiltersTabViewModel? ->
                it?.apply {
                    isExpanded = !isExpanded
                }
            }

    private fun transformResponseToMarketsAndMarketFilters(transform: (MarketTransformationData) -> List<LiveMarketViewModel>?) =
            { it: Pair<EventFiltersTabViewModel?, EventMarketViewModel> ->
                transform(MarketTransformationData(it.second)) to it.first
            }

    @Suppress("UNCHECKED_CAST")
    private fun getMarketViewModel(favoritesFilter: (LocalStorageMarket) -> Boolean,
                                   expandedFilter: (LiveMarketViewModel) -> Boolean,
                                   marketCategorySysName: String?,
                                   market: EventMarketCategoryItemModel?,
                                   eventSysName: String?,
                                   betBuilderModeInvoked: BetBuilderModeState): List<LiveMarketViewModel>? {
        val betItemModelTrans: (OddRepresentationData<OddViewModel>) -> BetItemsModel = { representation ->
            BetItemsModel(representation.data)
        }
        // Single-group markets become one row for each bet. Other markets, including a null
        // market, become a single row holding every bet.
        if (market != null && market.groupType == GroupType.Single) {
            // every bet of a single-group market becomes its own market row
            return market.betViews.map { betView ->
                if (!betView.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON) {
                    // Returning from the enclosing function, not just the lambda: one unsupported
                    // bet while bet builder is on makes the whole market null, so none of its rows
                    // are shown.
                    return null
                }
                LiveMarketViewModel(
                        marketCategorySysName = marketCategorySysName ?: "",
                        caption = market.caption ?: betView.caption,
                        items = getDisplayFormattedBetItems(betView, betItemToOddsTransformation,
                                betsToUIModelTransformation, betItemModelTrans, isSingleMarket = true,
                                oddRepresentationFactory = oddRepresentationFactory) as List<BetItemUIModel>,
                        id = market.id.toString(),
                        eventSysName = eventSysName,
                        marketIds = mutableListOf(betView.marketId)
                ).apply {
                    expandedCollapsedState = if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED
                    else ExpandedCollapsedState.COLLAPSED
                    favorite = favoritesFilter(this)
                }
            }
        }
        // Only the last bet view of the group is passed true as the last-item flag.
        return mutableListOf(
                LiveMarketViewModel(
                        marketCategorySysName = marketCategorySysName ?: "",
                        caption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
                        items = market?.betViews?.flatMapIndexed { index, betView ->
                            if (!betView.betBuilderSupported && betBuilderModeInvoked == BetBuilderModeState.BET_BUILDER_ON) {
                                // This return exits getMarketViewModel, not flatMapIndexed, so any
                                // bet without bet builder support drops the whole grouped market
                                // to null while bet builder is on.
                                return null
                            }
                            getDisplayFormattedBetItems(betView, betItemToOddsTransformation,
                                    betsToUIModelTransformation, betItemModelTrans,
                                    index == market.betViews.lastIndex,
                                    oddRepresentationFactory = oddRepresentationFactory) as List<BetItemUIModel>
                        },
                        id = market?.id.toString(),
                        eventSysName = eventSysName,
                        marketIds = market?.betViews?.map { it.marketId } ?: emptyList()
                ).apply {
                    expandedCollapsedState = if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED
                    else ExpandedCollapsedState.COLLAPSED
                    favorite = favoritesFilter(this)
                }
        )
    }

    private fun setWebViewModel(isForCookie: Boolean) =
            { webViewModel: ServerWebViewsModel? ->
                if (isForCookie || webViewModel != null) {
                    this@LiveEventDataFactory.webViewModel = webViewModel
                }
            }

    private fun getWebViewModelFromResponse(alreadySetCookie: String?) =
            { it: EventMarketViewModel ->
                it.webViews?.apply {
                    // A non-empty cookie already held by the app replaces the one in the response,
                    // so a refresh does not lose it.
                    if (alreadySetCookie?.isNotEmpty() == true) cookie = alreadySetCookie
                }
            }

    private fun getWebViewModelWithNewCookie(cookie: String) =
            { it: ServerWebViewsModel? ->
                it?.apply {
                    this.cookie = cookie
                }
            }

    private fun getEventDropdownModel(selectedCondition: (LiveEventsInPlayEventModel) -> Boolean,
                                      event: LiveEventsInPlayEventModel?): LiveEventDropdownEventModel? {
        // Events without data are skipped from the dropdown, not shown as empty rows.
        if (event == null) {
            return null
        }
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

    private fun getEventHeaderModelFunction(): (EventMarketViewModel?) -> IEventHeaderModel? = { model ->
        model?.let {
            when (getEventHeaderType(it.eventSysname)) {
                EventHeaderType.TENNIS -> getTennisHeaderModel(it)
                EventHeaderType.ICE_HOCKEY -> getIceHockeyHeaderModel(it)
                EventHeaderType.HANDBALL -> getHandballHeaderModel(it)
                EventHeaderType.AMERICAN_FOOTBALL -> getAmericanFootballHeaderModel(it)
                EventHeaderType.TABLE_TENNIS -> getTableTennisHeaderModel(it)
                EventHeaderType.BADMINTON -> getBadmintonHeaderModel(it)
                EventHeaderType.RUGBY -> getRugbyHeaderModel(it)
                EventHeaderType.BASEBALL_GAME -> getBaseballHeaderModel(it)
                EventHeaderType.SNOOKER -> getSnookerHeaderModel(it)
                EventHeaderType.CRICKET -> getCricketHeaderModel(it)
                EventHeaderType.E_GAMES -> getEGamesHeaderModel(it)
                EventHeaderType.COUNTER_STRIKE -> getCounterStrikeHeaderModel(it)
                // The basketball header uses five slots, and index HALF_TIME_INDEX is a half-time
                // entry, not a quarter. Labels come out as 0 -> "Q1", 1 -> "Q2", 2 -> "HT", 3 ->
                // "Q3", 4 -> "Q4", and the last lambda keeps the half-time slot out of what it
                // filters.
                EventHeaderType.BASKET -> getBasketBallHeaderModel(it, 5,
                        ifElse(isQuarterBeforeHalfTime() to setIsQuarterBeforeHalfTimeText(),
                                isQuarterHalfTime() to setIsQuarterHalfTimeText(),
                                otherwise = setIsQuarterAfterHalfTimeText()),
                        { quarter -> quarter.first != HALF_TIME_INDEX })
                // The half-time variant has two slots, labelled "H1" and "H2" from the zero-based
                // index, and it keeps every slot.
                EventHeaderType.BASKET_HALFTIME -> getBasketBallHeaderModel(it, 2,
                        { half -> "H${half.first + 1}" },
                        { true })
                EventHeaderType.VOLLEY -> getVolleyHeaderModel(it)
                EventHeaderType.FOOTBALL -> {
                    LiveEventFootballHeaderModel(league = it.getLeague(), teams = it.getHomeAwayCompetitors(),
                            tooltip = it.getTooltipText(), scores = it.getHomeAwayScores(),
                            statisticsGameType = it.liveData?.gameType, statisticsGameId = it.liveData?.gameInfo,
                            statisticsIsLive = it.isLive, statisticsIsInPlayPaused = it.liveData?.isInPlayPaused,
                            statisticsIsInterrupted = it.liveData?.isInterrupted, statisticsIsInPlay = it.liveData?.isInPlay,
                            phaseCaption = it.liveData?.phaseCaption, timeElapsed = it.liveData.getElapsedDate(),
                            stoppageTime = it.liveData.getStoppageTime(),
                            midPeriodScore = it.liveData.getHalfTimeScore(),
                            extraData = (it.liveData as? SoccerMatchLiveDataModel)?.getHomeAwayCardsAndCorners(),
                            hasNotificationList = it.hasNotificationList,
                            homeImageId = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                            awayImageId = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                            homeLogo = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                            awayLogo = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                            regionImage = SportsUtils.getImageUrl(it.regionImageId))
                }
                EventHeaderType.SPORTS -> {
                    LiveEventSportsHeaderModel(league = it.getLeague(), teams = it.getHomeAwayCompetitors(),
                            tooltip = it.getTooltipText(), scores = it.getHomeAwayScores(),
                            statisticsGameType = it.liveData?.gameType, statisticsGameId = it.liveData?.gameInfo,
                            statisticsIsLive = it.isLive, statisticsIsInPlayPaused = it.liveData?.isInPlayPaused,
                            statisticsIsInterrupted = it.liveData?.isInterrupted, statisticsIsInPlay = it.liveData?.isInPlay,
                            phaseCaption = it.liveData?.phaseCaption, timeElapsed = it.liveData.getElapsedDate(),
                            stoppageTime = it.liveData.getStoppageTime(),
                            hasNotificationList = it.hasNotificationList,
                            regionImage = SportsUtils.getImageUrl(it.regionImageId))
                }
                EventHeaderType.DARTS -> getDartsHeaderModel(it)
                else -> EventHeaderModel(
                        league = it.getLeague(), teams = it.getHomeAwayCompetitors(),
                        tooltip = it.getTooltipText(), hasNotificationList = it.hasNotificationList,
                        homeImageId = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                        awayImageId = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                        homeLogo = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
                        awayLogo = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
                        regionImage = SportsUtils.getImageUrl(it.regionImageId))
            }
        }
    }

    private fun isQuarterBeforeHalfTime() = { it: Pair<Int, BasketballGameQuarterScoreInfo> ->
        it.first < HALF_TIME_INDEX
    }

    private fun setIsQuarterBeforeHalfTimeText() = { it: Pair<Int, BasketballGameQuarterScoreInfo> ->
        "Q${it.first + 1}"
    }

    /**
     * After the half-time slot, indexes run one ahead of the quarter number, so the label uses the
     * index as it is. For example, index 3 gives "Q3".
     */
    private fun setIsQuarterAfterHalfTimeText() = { it: Pair<Int, BasketballGameQuarterScoreInfo> ->
        "Q${it.first}"
    }

    private fun isQuarterHalfTime() = { it: Pair<Int, BasketballGameQuarterScoreInfo> ->
        it.first == HALF_TIME_INDEX
    }

    private fun setIsQuarterHalfTimeText() = { _: Pair<Int, BasketballGameQuarterScoreInfo> ->
        "HT"
    }

    private fun setEventHeaderModel() = { iEventHeaderModel: IEventHeaderModel? ->
        eventHeaderModel = iEventHeaderModel
        eventHeaderModel
    }

    private fun setEventHeaderModelDropdownCount(dropdownEventsCount: Int) =
            { iEventHeaderModel: IEventHeaderModel? ->
                iEventHeaderModel?.apply {
                    // The dropdown count includes the current event, so one is taken off. For
                    // example, a count of 4 shows 3 other events.
                    numberOfOtherEvents = dropdownEventsCount - 1
                }
            }

    /**
     * The header is cloned before the count is changed, so the model held before is never changed
     * in place.
     */
    private fun cloneEventHeaderModel() = { iEventHeaderModel: IEventHeaderModel? ->
        iEventHeaderModel?.clone()
    }
}
