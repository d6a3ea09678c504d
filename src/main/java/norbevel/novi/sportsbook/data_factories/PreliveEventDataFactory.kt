/*
 * Builds the rows of a pre-live event screen and the models around them: the header, a dropdown of
 * a coupon's events, the filter tabs and the market rows. getViewItems returns a function that,
 * when run on a mutable row list, first resets the zero-odds market id. It then runs getFilters,
 * getMarkets and the bet request and footer steps, chained with curriedChain, while the row list
 * and the selected filter travel between them as a pair. Building markets stores them in the
 * shared markets property, which handleMarketArrowClick later rewrites, so the arrow handler only
 * has markets to work on after a build has run.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetBuilderModel
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.EventBetRequestViewModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState.COLLAPSED
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState.EXPANDED
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.getAnalyticsURL
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.GroupType
import novi.norbevel.library.sportsbook.pages.EditCouponPage

class PreliveEventDataFactory : DataFactoryMarketsConformer<PreliveMarketViewModel> {

    companion object {

        /**
         * Category sysname of the extra Bet Request tab, which getFilters appends when the event's
         * filters lack one.
         */
        const val BET_REQUEST = "BET_REQUEST"
    }

    /**
     * Holds the last list built by getMarkets through setMarkets, and stays null until a build
     * runs. handleMarketArrowClick swaps single entries in it.
     */
    override var markets: List<PreliveMarketViewModel>? = null
    /**
     * Id of the market tagged "ODDS_KEY_0", rebuilt on each getViewItems run. When no tag exists
     * it is 0, so then only a market whose id is 0 gets isZeroOdds.
     */
    private var zeroOddsMarketID = 0
    /**
     * One factory instance serves every getDisplayFormattedBetItems call made by this object.
     */
    private val oddRepresentationFactory = OddRepresentationFactory()

    /**
     * Used for ordinary matches; getMarketViewModel picks the special-odd transformation instead
     * when isSpecialMatch is true.
     */
    private val betItemToOddsTransformation: (item: BetItem) -> PreliveOddViewModel = { item ->
        PreliveOddViewModel(item)
    }

    /**
     * Paired with betItemToOddsTransformation for ordinary matches, while
     * betItemToSpecialOddTransformation replaces it for special matches.
     */
    private val betsToUIModelTransformation: (item: BetItemsModel) -> BetItemUIModel =
        BetsToUIModelTransformation

    private val betItemToSpecialOddTransformation: (item: BetItemsModel) -> SpecialBetItemModel =
        BetItemToSpecialOddTransformation

    private val betItemSpecialToOddsTransformation: (item: BetItem) -> SpecialLiveOddViewModel =
        BetItemSpecialToOddsTransformation

    /**
     * Nothing is built until the returned function is invoked, and each call reads the current bet
     * builder state through betBuilderMode.
     */
    fun getViewItems(
        selectedFilter: MarketFilterViewModel?,
        eventData: EventMarketViewModel?,
        isSpecialMatch: Boolean = false,
        callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit,
        expandCondition: (MarketViewModel) -> Boolean,
        betBuilderMode: () -> BetBuilderModeState
    ): (MutableList<Any>) -> List<Any> {
        // With a null event, only the zero-odds id is reset (to 0) and the list comes back
        // unchanged.
        return { viewItems ->
            zeroOddsMarketID =
                eventData?.marketTags?.find { it.tag == "ODDS_KEY_0" }?.marketId ?: 0
            eventData?.let {
                // Special matches get white bet request text; all others use the pre-live list
                // color.
                val colorSelected =
                    if (isSpecialMatch) R.color.white else R.color.listGamePreLiveTextColor
                // The chain's own result is ignored, so only what the steps add to viewItems shows
                // on screen, in the order filters, markets, bet request, footer.
                getFilters(selectedFilter, it, betBuilderMode, isSpecialMatch, callBackChangeSelectedFilter)
                    .curriedChain(
                        getMarkets(
                            betBuilderMode,
                            expandCondition,
                            eventData,
                            isSpecialMatch
                        )
                    )
                    .curriedChain(
                        addBetRequestToViewItems(
                            EventBetRequestViewModel(
                                colorSelected
                            )
                        )
                    )
                    .curriedChain(
                        addFooterToViewItems(
                            EventFooterViewModel()
                        )
                    )(viewItems)

            }

            // The same list instance the caller passed in is returned.
            viewItems
        }
    }

    /**
     * A null event gives a null header. Missing competitor names become empty strings, and missing
     * badge ids become 0, which is also the id passed to SportsUtils.getImageUrl.
     */
    fun getHeaderModel(
        isSpecialMatch: Boolean
    ): (EventMarketViewModel?) -> EventHeaderModel? =
        {
            it?.let {
                EventHeaderModel(
                    it.getLeague(),
                    it.getHomeAwayCompetitors().let { (home, away) -> Pair(home.orEmpty(), away.orEmpty()) },
                    it.getTooltipText(),
                    analyticsURL = it.getAnalyticsURL(),
                    startTime = it.startTime,
                    date = it.startTimeUTC,
                    hasNotificationList = it.hasNotificationList,
                    homeBadge = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
                    awayBadge = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
                    homeBadgeUrl = SportsUtils.getImageUrl(
                        it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
                    ),
                    awayBadgeUrl = SportsUtils.getImageUrl(
                        it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
                    ),
                    regionImageUrl = SportsUtils.getImageUrl(it.regionImageId),
                    isSpecialMatchHeader = isSpecialMatch,
                    eventSysName = it.eventSysname
                )
            }
        }

    /**
     * Reads only the first bet view of the first page entry, and only when that entry is a
     * CouponMarketViewModel; otherwise the result is null.
     */
    fun getDropdownList(
        isCurrentlyDisplayedCondition: (eventId: Int) -> Boolean
    ): (page: EditCouponPage) -> List<PreliveEventDropdownEventModel>? =
        { page ->
            (page.listOfData.firstOrNull() as? CouponMarketViewModel)?.betViews?.firstOrNull()?.items?.map {
                // hasStream is true whenever liveStreamingCountries is non-null, and each row asks
                // the callback whether its event id is the one on screen.
                PreliveEventDropdownEventModel(
                    id = it.eventBetContextId,
                    homeAwayNames = it.additionalCaptions_2?.twoCompetitors?.competitor1.orEmpty() to it.additionalCaptions_2?.twoCompetitors?.competitor2.orEmpty(),
                    startTime = it.startTime,
                    isCurrentlyDisplayed = isCurrentlyDisplayedCondition(it.eventBetContextId),
                    hasStream = it.liveStreamingCountries != null,
                    homeBadge = it.additionalCaptions_2?.twoCompetitors?.competitor1ImageId ?: 0,
                    awayBadge = it.additionalCaptions_2?.twoCompetitors?.competitor2ImageId ?: 0,
                )
            }
        }

    /**
     * Adds a single filter tab row to viewItems and hands the list on with the caller's selected
     * filter.
     */
    private fun getFilters(
        selectedFilter: MarketFilterViewModel?,
        eventData: EventMarketViewModel?,
        mode: () -> BetBuilderModeState,
        isSpecialMatch: Boolean,
        callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit
    ): (MutableList<Any>) -> Pair<MutableList<Any>, MarketFilterViewModel?> = filters@{ viewItems ->

        var betBuilderModel: BetBuilderModel? = null

        // The tab row gets a bet builder model only for events that support it, holding the mode
        // read at this moment.
        if (eventData?.betBuilderSupported == true) {
            betBuilderModel = BetBuilderModel(betBuilderModeState = mode())
        }

        // This returns a fresh empty list rather than viewItems. getViewItems never reaches this,
        // since it passes a non-null event.
        if (eventData == null) return@filters Pair(mutableListOf<Any>(), null)

        // The cast holds because, for a non-null event, the list comes from or(), which always
        // builds a mutable list.
        var filterList =
            getMarketFilters(mode() == BetBuilderModeState.BET_BUILDER_ON, isSpecialMatch)(eventData) as MutableList<MarketFilterViewModel>
        // Tabs are matched by category sysname, so a selection survives a rebuild even though the
        // tab objects are new.
        filterList.forEach { it.selected = it.marketCategorySysName == selectedFilter?.marketCategorySysName }

        // add bet request if it does not exist
        if (filterList.firstOrNull { it.marketCategorySysName == BET_REQUEST } == null && mode() != BetBuilderModeState.BET_BUILDER_ON) {
            // Bet Request is left out in bet builder mode, and it starts selected when it was the
            // previous choice.
            filterList.add(
                MarketFilterViewModel(
                    BET_REQUEST,
                    "Bet Request",
                    selectedFilter?.marketCategorySysName == BET_REQUEST,
                    isSpecialMatch = isSpecialMatch
                )
            )
        }

        // select the first filter if the selected one is not present in the filters list
        val selectedFilterContainedAtFilters: (MarketFilterViewModel) -> Boolean = {
            it.marketCategorySysName == selectedFilter?.marketCategorySysName
        }
        // Checks whether the previous selection still has a tab in the new list.
        val containsFilter = filterList.contains(selectedFilterContainedAtFilters)
        if (!containsFilter) {
            // Example: the previous selection was "GOALS" but the tabs are [ALL, HANDICAP,
            // BET_REQUEST]. ALL is marked selected, the callback receives ALL, and the row scrolls
            // to its start.
            filterList.firstOrNull()?.selected = true
            callBackChangeSelectedFilter(filterList.firstOrNull())
        }


        // show tooltip if needed
        val showTooltip = containsFilter.not()

        // scrollToStart is true only when the selection fell back to the first tab.
        viewItems.add(
            EventFiltersTabViewModel(
                filterList,
                betBuilderModel = betBuilderModel,
                isSpecialMatch = isSpecialMatch,
                scrollToStart = showTooltip
            )
        )
        // The pair carries the caller's selectedFilter unchanged, even when the first tab was
        // picked above; the new choice reaches the caller only through the callback.
        Pair(viewItems, selectedFilter)
    }

    /**
     * Example: with bet builder on and an event whose filters ALL and GOALS cover no category
     * holding a bet builder bet, the result is a single selected "All Markets" tab.
     */
    fun getMarketFilters(
        isBetBuilderActive: Boolean = false,
        isSpecialMatch: Boolean
    ): (EventMarketViewModel?) -> List<MarketFilterViewModel> =
        isBetBuilderActive
            .marketFilterSelector(isSpecialMatch) //  Returns filters that have markets with bet builder tag only when bet builder is active
            .or {
                // if filter list is empty after bet builder mode control, set filter list to 'All markets' only
                // otherwise returns data with bet builder filter
                listOf(MarketFilterViewModel(ALL_MARKET_ALIAS, "All Markets", true, isSpecialMatch = isSpecialMatch))
            } otherwise
                /**
                 * A null event gives this empty, read-only list; the mutable list from or() is
                 * used for non-null events.
                 */
                emptyList()

    /**
     * The event's filter tabs. With bet builder active, only tabs whose markets hold a bet builder
     * bet are kept; the "ALL" tab looks at every category.
     */
    private fun Boolean.marketFilterSelector(isSpecialMatch: Boolean): (EventMarketViewModel) -> List<MarketFilterViewModel> =
        { event ->
            val isBetBuilderActive = this
            event.filters.filter { filter ->
                !isBetBuilderActive || event.marketCategories
                    .filter { filter.alias == ALL_MARKET_ALIAS || it.sysname == filter.alias }
                    .any { category -> category.items?.any { item -> item?.betViews?.any { it.betBuilderSupported } == true } == true }
            }.map { MarketFilterViewModel(it.alias ?: "", it.caption, isSpecialMatch = isSpecialMatch) }
        }

    /**
     * Uses the fallback list when this gives no filters. The result is mutable, since a Bet Request
     * tab may be appended to it.
     */
    private fun <A> ((A) -> List<MarketFilterViewModel>).or(fallback: () -> List<MarketFilterViewModel>): (A) -> List<MarketFilterViewModel> =
        { input -> this(input).ifEmpty { fallback() }.toMutableList() }

    /**
     * A null input gives the default value.
     */
    private infix fun <A : Any, R> ((A) -> R).otherwise(default: R): (A?) -> R =
        { input -> input?.let(this) ?: default }

    /**
     * A Single group gives one market per bet view. Any other group type gives one market whose
     * rows are the formatted items of all its bet views in order.
     */
    fun getMarketViewModel(
        expandedFilter: (PreliveMarketViewModel) -> Boolean,
        marketCategorySysName: String?,
        market: EventMarketCategoryItemModel?,
        eventSysName: String?,
        isSpecialMatch: Boolean,
    ): List<PreliveMarketViewModel> {

        // Packs one formatted odds row, with its versus caption, last-item flag and padding, into
        // the model used for bet item rows.
        val mapper = { item: OddRepresentationData<OddViewModel> ->
            BetItemsModel(
                betItems = item.instanceArray,
                isVersus = item.isVersus,
                versusCaption = item.versusCaption,
                isLastItem = item.isLastItem,
                betItemPadding = item.betItemPadding
            )
        }

        // Special matches use the special-odd row and item transformations; all others use the
        // ordinary pre-live ones.
        val mapperToBetItem = if (!isSpecialMatch) {
            betsToUIModelTransformation
        } else {
            betItemToSpecialOddTransformation
        }

        val betItemTransformation = if (!isSpecialMatch) {
            betItemToOddsTransformation
        } else {
            betItemSpecialToOddsTransformation
        }

        // single group type: one market per bet view
        if (market?.groupType == GroupType.Single) {
            // Each bet view here gets its own caption, zero-odds flag and expand state.
            return market.betViews.map { betItem ->
                val oddsItems = betItem.getDisplayFormattedBetItems(
                    betItemTransformation, mapperToBetItem, mapper,
                    isSingle = true, oddsFactory = oddRepresentationFactory
                ) as List<BetItemUIModel>
                PreliveMarketViewModel(
                    marketCategorySysName = marketCategorySysName ?: "",
                    marketCaption = betItem.caption,
                    betItemsModelList = oddsItems,
                    isZeroOdds = betItem.marketId == zeroOddsMarketID,
                    eventSysName = eventSysName,
                    isSpecialMatch = isSpecialMatch
                ).apply { expandedCollapsedState = if (expandedFilter(this)) EXPANDED else COLLAPSED }
            }
        }

        // A null market still gives one model, with no caption, null rows and isZeroOdds false.
        // The caption falls back to the first bet view's caption.
        val viewModel =
            PreliveMarketViewModel(
                marketCategorySysName = marketCategorySysName ?: "",
                marketCaption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
                betItemsModelList =
                    market?.betViews?.flatMapIndexed { index, eventBetViewModel ->
                        eventBetViewModel.getDisplayFormattedBetItems(
                            betItemTransformation, mapperToBetItem, mapper, index == market.betViews.lastIndex,
                            oddsFactory = oddRepresentationFactory
                        ) as List<BetItemUIModel>
                    },
                isZeroOdds = market?.betViews?.any { it.marketId == zeroOddsMarketID } ?: false,
                eventSysName = eventSysName,
                isSpecialMatch = isSpecialMatch
            )

        // The expand rule is given the finished model, so it can decide on its category and
        // caption.
        viewModel.expandedCollapsedState = if (expandedFilter(viewModel)) EXPANDED else COLLAPSED
        return mutableListOf(viewModel)
    }

    /**
     * Category lists are flattened into one list of markets. A null event or null categories give
     * null, and a category with null items adds nothing.
     */
    private inline fun <reified T : MarketViewModel> transformResponseToMarkets(
        isBetBuilderActive: Boolean = false,
        crossinline transform: (MarketTransformationData) -> List<T>
    ): (EventMarketViewModel?) -> List<T>? = { data ->
        // with bet builder active, keep only items having at least one bet builder bet
        val condition: (EventMarketCategoryItemModel?) -> Boolean = { item ->
            if (isBetBuilderActive) item?.betViews?.any { it.betBuilderSupported } == true else true
        }
        data?.marketCategories?.flatMap { marketCategory ->
            marketCategory?.items?.compactMap { item ->
                if (condition(item)) {
                    // transform may return several markets for one item, as the Single group case
                    // in getMarketViewModel does.
                    transform(MarketTransformationData(data.eventSysname, marketCategory.sysname, item))
                } else {
                    null
                }
            }?.toMutableList() ?: mutableListOf()
        }?.flatten()?.toMutableList()
    }

    /**
     * Builds markets from every category of eventModel, stores them and adds them to viewItems.
     * This step does not read selectedFilter and only passes it on.
     */
    private fun getMarkets(
        mode: () -> BetBuilderModeState,
        expandCollapseCondition: (MarketViewModel) -> Boolean,
        eventModel: EventMarketViewModel?,
        isSpecialMatch: Boolean
    ): (Pair<MutableList<Any>, MarketFilterViewModel?>) -> Pair<MutableList<Any>, MarketFilterViewModel?> =
        { (viewItems, selectedFilter) ->
            val isBetBuilderActive = mode() == BetBuilderModeState.BET_BUILDER_ON
            transformResponseToMarkets(isBetBuilderActive) { data ->
                getMarketViewModel(
                    expandCollapseCondition,
                    data.marketCategorySysName,
                    data.market,
                    data.eventSysName,
                    isSpecialMatch
                )
            }
                .curriedChain(setMarkets())
                .curriedChain(addMarketsAndOddsToViewItems(viewItems))(eventModel)
            Pair(viewItems, selectedFilter)
        }

    /**
     * Puts the toggled market, a clone in its new state, in place of the stored market with the
     * same category and caption.
     */
    fun handleMarketArrowClick(): (Pair<ExpandCollapsedConformer, ExpandedCollapsedState>) -> List<PreliveMarketViewModel>? =
        { (toggled, _) ->
            (toggled as? PreliveMarketViewModel)?.let { market ->
                markets = markets?.map {
                    // Market entries are matched on category and caption. Every stored entry equal
                    // on both is replaced, and a toggled value that is not a pre-live market
                    // leaves the list as it was.
                    if (it.marketCategorySysName == market.marketCategorySysName && it.marketCaption == market.marketCaption) market else it
                }
            }
            markets
        }

    /**
     * Stores the built list in markets and returns it unchanged, so the chain goes on with the
     * same value.
     */
    private fun setMarkets() = { it: List<PreliveMarketViewModel>? ->
        markets = it
        it
    }

    fun minFunds(): Double {
        // A fixed value, whatever the event or mode.
        return 5.0
    }

}
