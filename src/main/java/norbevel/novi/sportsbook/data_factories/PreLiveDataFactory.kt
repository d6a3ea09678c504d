/*
 * Turns sportsbook page and menu models into flat `List<Any>` row lists for list adapters:
 * pre-live page, edit-coupon page, horse-racing days and filter menus. `convertPreLivePage` builds
 * its list by chaining list-to-list functions with `curriedChain` and invoking the chain on one
 * `ArrayList`, so the order of the chain is the order of the rows. The promotion and headline
 * steps share one carousel model and fill it in place after it has been added to the list. Two
 * fields carry state across calls: the selected hot-right-now sport, and the last seen soccer
 * score per `betContextId`. Goal flags therefore depend on reusing the same instance between
 * refreshes.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.live_page.CurrentScore
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.models.local.LocalSoccerScores
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRaceDaysModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRacesDayTabModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseSportHeaderModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage

class PreLiveDataFactory {

    /**
     * Sport id whose games the hot-right-now block shows. It stays null until
     * `setSelectedSportsId` sets it or `getHighlightedGamesModel` takes it from the first game,
     * and then it persists across page builds.
     */
    private var sportsIdSelected: String? = null

    /**
     * Function values are handed to row models such as `PreLiveMatchModelItem` and
     * `HeadLinesBetModel`, so those models build their own odds view models from bet items.
     */
    internal val betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel = { PreliveOddViewModel(it) }
    private val betItemToOddsTransformationHotRightNow: (BetItem) -> LiveInPlayOddViewModel = { LiveInPlayOddViewModel(it) }

    /**
     * A null pair is accepted and yields an extra-info odds model with both bet item and extra
     * info null.
     */
    private val betItemToOddsExtraInfoTransformation: (Pair<BetItem, CouponExtraInfoBetView>?) -> PreliveOddViewModelExtra = {
        PreliveOddViewModelExtra(it?.first, it?.second)
    }

    /**
     * Last known soccer score per `betContextId`, with the time it was stored.
     * `checkMatchesForScoredGoalsModel` compares against it and `updateMatchesGoalsModel` writes
     * it, so a goal shows only when a later build sees a higher score than an earlier one.
     */
    private val soccerScores = HashMap<Int, LocalSoccerScores>()

    /**
     * A null page gives an empty list. Otherwise rows come in this order: the carousel (always
     * present, even with no entries), hot right now when live data exists, the popular header and
     * filters, up to three top-games sections, and the footer.
     */
    fun convertPreLivePage(page: PreLivePage?, headlineSelectedPosition: Int, popular: NavigationMenuModel?): List<Any> {
        val rw = ArrayList<Any>()
        page ?: return rw

        // The same carousel instance goes to both steps. `convertPromotions` fills it with
        // promotions and adds it to the list, then `convertPreLiveHeadlines` appends headline
        // entries to it, so promotions precede headlines in the carousel.
        CarouselHeadlineModel(selectedPosition = headlineSelectedPosition).also {
            convertPromotions(page.matchZeroOdds, it).curriedChain(
                convertPreLiveHeadlines(page.headLines, it)
            ).curriedChain(
                addHotRightNowIfNeedIt(page.hotNow)
            ).curriedChain(
                convertPreLivePopular(popular)
            ).curriedChain(
                convertPreLiveTopGames(page)
            ).curriedChain(
                convertFooter()
            ).invoke(rw)
        }
        return rw
    }

    /**
     * Null or empty live data leaves the list untouched. Otherwise `getLiveGamesModel` collects
     * the live game models and `getHighlightedGamesModel` appends one wrapper row built from them.
     * This guard matters because `getLiveGamesModel` drops the incoming list when given no data.
     */
    private fun addHotRightNowIfNeedIt(array: List<LiveEventsInPlayMarketViewModel>?): (MutableList<Any>) -> MutableList<Any> {
        return { data ->
            if (array.isNullOrEmpty()) {
                data
            } else {
                getLiveGamesModel(array).curriedChain(
                    getHighlightedGamesModel()
                ).invoke(
                    data
                )
            }
        }
    }

    /**
     * Emits a sport header row. Only if that header reports itself expanded (from
     * `collapsedItems`) does it follow with, per non-null league, a league row and one bet row per
     * bet item. The header count is the number of leagues, null entries included. A null league is
     * skipped but still consumes its index, so the next league keeps its original position.
     */
    private fun convertCompetition(
        data: CompetitionMarketViewModel,
        selectedFilter: FilterModel?,
        collapsedItems: List<Any>
    ): List<Any> {
        val rw = ArrayList<Any>()

        val tag = selectedFilter?.tag
        val marketView = data.pathLocations?.firstOrNull()?.marketViewGroupSysname
        val icon = getIcon(tag, marketView)

        val groupHeaderModel = PreLiveSportModel(data, icon, data.betViews?.size ?: 0, collapsedItems)
        rw.add(groupHeaderModel)
        if (!groupHeaderModel.isExpanded) {
            return rw
        }

        data.betViews?.forEachIndexed { arrayOfLeagueIndex, leagueItem ->
            if (leagueItem != null) {
                rw.add(LeagueModelItem(data, leagueItem.caption, arrayOfLeagueIndex))
                leagueItem.betItems.forEachIndexed { betItemIndex, betItem ->
                    val bets = leagueItem.betInfoItems.filter { it.betInstanceId.toString() == betItem.id }
                    val counterDisplay = bets.firstOrNull { it.type == BetInfoItemType.CounterDisplay.type }
                    val teamDisplay = bets.firstOrNull { it.type == BetInfoItemType.TeamDisplay.type }
                    val couponExtraInfo = CouponExtraInfoBetView(counterDisplay?.caption, counterDisplay?.value, teamDisplay?.caption)
                    rw.add(
                        PreLiveBetModel(
                            arrayListOf(betItemToOddsExtraInfoTransformation(Pair(betItem, couponExtraInfo))), betItemIndex == leagueItem.betItems.lastIndex
                        )
                    )
                }
            }
        }
        return rw
    }

    /**
     * The filter tag is tried first. Only when it resolves to the generic icon is the market-view
     * sysname tried. For example, a null tag that maps to the generic icon falls back to the icon
     * of the first path location's group sysname; if that is generic too, the generic icon is
     * returned.
     */
    private fun getIcon(tag: String?, marketView: String?): Int {
        var icon = SharedSportBookRepository.getFilterIcon(tag)
        if (icon == R.drawable.ic_generic_icon) {
            icon = SharedSportBookRepository.getFilterIcon(marketView)
        }
        return icon
    }

    /**
     * Coupons that are not of type "EVENT" get one header per bet view. Every header carries the
     * item count of the first bet view, and expanded headers are followed by one match row per
     * item, each given the tooltip. "EVENT" coupons instead get a single header and a single match
     * row built from the coupon itself.
     */
    private fun convertCoupon(
        data: CouponMarketViewModel,
        exclusionEvent: Int,
        selectedFilter: FilterModel?,
        collapsedItems: List<Any>,
        tooltip: TooltipModel?
    ): List<Any> {
        val rw = ArrayList<Any>()

        val tag = selectedFilter?.tag
        val marketView = data.betViews?.firstOrNull()?.betViewKey
        val icon = getIcon(tag, marketView)

        val betItemes = data.betViews?.firstOrNull()?.items?.size ?: 0
        if (data.marketViewType != "EVENT") {
            data.betViews?.asSequence()?.forEach { model ->
                val groupHeaderModel = PreLiveSportModel(data, icon, betItemes, collapsedItems)
                rw.add(groupHeaderModel)
                if (groupHeaderModel.isExpanded) {
                    model?.items?.forEach {
                        rw.add(competitionEventBetViewModelToPreLiveGame(Triple(it, data.caption, tooltip)))
                    }
                }
            }
        } else {
            // The label joins all path location captions with "-": captions "Soccer", "England",
            // "Premier" give "Soccer-England-Premier".
            var termName = data.pathLocations?.first()?.caption ?: ""
            data.pathLocations?.drop(1)?.forEach {
                termName += "-${it?.caption}"
            }

            val groupHeaderModel = PreLiveSportModel(
                label = termName,
                tag = data.competitionMarketViewId.toString(),
                icon = icon,
            )
            // `ArrayList.add` returns true, so this adds the header and marks it expanded in one
            // step, and an EVENT header is therefore always expanded.
            groupHeaderModel.isExpanded = rw.add(groupHeaderModel)

            rw.add(couponMarketViewModelToPreLiveGame(data))
        }
        return rw
    }

    /**
     * Rows are the day tabs, then for the chosen day one header per country, each followed by one
     * cell per meeting holding its races, and finally a footer.
     */
    fun convertHorses(
        data: HorseRacingDateViewModel,
        marketViewGroupId: Int?,
        collapsedItems: List<Any>,
        position: Int? = 0
    ): List<Any> {
        val rw = ArrayList<Any>()
        // A null or too-large position falls back to day 0. With 3 days, position 5 gives 0 and
        // position 2 gives 2. A negative position passes this check, selects no tab and produces
        // no country rows, because `getOrNull` returns null.
        val pos = if (data.days.size > (position ?: 0)) position ?: 0 else 0

        rw.add(data.toHorseRaceDaysModel(pos))

        data.days.getOrNull(pos)?.countries?.forEach { countryModel ->
            rw.add(HorseSportHeaderModel(countryModel.caption ?: ""))
            countryModel.meetings?.forEach { eventMarketModel ->
                val items = mutableListOf<Any>()
                eventMarketModel.races?.forEachIndexed { index, obj ->
                    items.add(
                        horses(
                            Triple(
                                obj,
                                eventMarketModel.races?.getOrNull(index)?.runnersCount,
                                marketViewGroupId
                            )
                        )
                    )
                }
                rw.add(
                    HorseRacingCellModel(
                        LeagueModelHorsesItem(
                            eventMarketModel.marketViewGroupId,
                            eventMarketModel.caption ?: "",
                            eventMarketModel.dateStr ?: ""
                        ),
                        items
                    )
                )
            }
        }

        rw.add(EventFooterViewModel())
        return rw
    }

    /**
     * Every day becomes a tab labelled with its date text (empty if missing). Only the tab at
     * `selectedIndex` is marked selected.
     */
    private fun HorseRacingDateViewModel.toHorseRaceDaysModel(selectedIndex: Int): HorseRaceDaysModel {
        val days = this.days.mapIndexed { index, it ->
            HorseRacesDayTabModel(it.dateStr ?: "", index == selectedIndex)
        }
        return HorseRaceDaysModel(days)
    }

    /**
     * Returns the list it receives with a footer appended. It is the last step of the pre-live
     * chain, so the footer stays the final row.
     */
    private fun convertFooter(): (MutableList<Any>) -> MutableList<Any> {
        return { data ->
            data.apply {
                add(
                    EventFooterViewModel()
                )
            }
        }
    }

    /**
     * Missing values get defaults: group id -1, sysname "" and image id 0 for the image URL. An
     * item is marked new when its tags contain "NEW".
     */
    internal fun convertPopular(data: NavigationMenuModel): List<FilterItemModelPopular> {
        return data.items.map {
            FilterItemModelPopular(
                it.marketViewGroupId ?: -1,
                it.sysname ?: "",
                null,
                it.caption,
                SharedSportBookRepository.getFilterIcon(it.sysname),
                0,
                SportsUtils.getImageUrl(it.imageId ?: 0)
            ).apply {
                isNew = it.tags?.contains("NEW") == true
            }
        }
    }

    /**
     * Bet views from all highlight markets are flattened in order, and every item becomes a match
     * row paired with its bet view. Null bet views and null item lists add nothing.
     */
    internal fun convertHighLight(highLights: List<HighlightsMarketViewModel>?): (MutableList<Any>) -> MutableList<Any> {
        return { rw ->
            highLights?.asSequence()?.flatMap { it.betViews.orEmpty() }?.forEach {
                it?.items?.forEach { item ->
                    val tirple = Pair(item, it)
                    rw.add(PreLiveMatchModelItem(tirple, betItemToOddsTransformation))
                }
            }
            rw
        }
    }

    /**
     * Adds one header when there is at least one highlight, taking the label from the first
     * highlight's caption and the tag from its first bet view key. The count is fixed at 0.
     */
    internal fun convertSportHeader(highLights: List<HighlightsMarketViewModel>?): (MutableList<Any>) -> MutableList<Any> {
        return {
            if (!highLights.isNullOrEmpty() && highLights.firstOrNull() != null) {
                it.add(
                    PreLiveSportModel(
                        tag = highLights.firstOrNull()?.betViews?.firstOrNull()?.betViewKey,
                        count = 0,
                        label = highLights.firstOrNull()?.caption,
                        arrowVisibility = 8
                    )
                )
            }
            it
        }
    }

    /**
     * The first, second and third top lists are handled the same way and in that order. Each
     * non-empty list adds a header, its match rows, and then a top-games row whose filter uses the
     * first bet view key as tag and icon source and the first item's `competitionRootLocationId`
     * as code (0 when missing). Empty lists add nothing.
     */
    private fun convertPreLiveTopGames(page: PreLivePage): (MutableList<Any>) -> MutableList<Any> {
        return {
            it.apply {
                if (page.firstTop.isNotEmpty()) {
                    convertSportHeader(page.firstTop).invoke(this)
                    convertHighLight(page.firstTop).invoke(this)
                    val filterKey = filterPageToBetViewKey(page.firstTop.firstOrNull())
                    val competitionRootLocationId = page.firstTop.firstOrNull()?.betViews?.firstOrNull()?.items?.firstOrNull()?.competitionRootLocationId ?: 0
                    val filterModel = FilterModel(tag = filterKey, code = competitionRootLocationId, icon = SharedSportBookRepository.getFilterIcon(filterKey))
                    add(TopGamesModel(filterModel))
                }
                if (page.secondTop.isNotEmpty()) {
                    convertSportHeader(page.secondTop).invoke(this)
                    convertHighLight(page.secondTop).invoke(this)
                    val filterKey = filterPageToBetViewKey(page.secondTop.firstOrNull())
                    val competitionRootLocationId = page.secondTop.firstOrNull()?.betViews?.firstOrNull()?.items?.firstOrNull()?.competitionRootLocationId ?: 0
                    val filterModel = FilterModel(tag = filterKey, code = competitionRootLocationId, icon = SharedSportBookRepository.getFilterIcon(filterKey))
                    add(TopGamesModel(filterModel))
                }
                if (page.thirdTop.isNotEmpty()) {
                    convertSportHeader(page.thirdTop).invoke(this)
                    convertHighLight(page.thirdTop).invoke(this)
                    val filterKey = filterPageToBetViewKey(page.thirdTop.firstOrNull())
                    val competitionRootLocationId = page.thirdTop.firstOrNull()?.betViews?.firstOrNull()?.items?.firstOrNull()?.competitionRootLocationId ?: 0
                    val filterModel = FilterModel(tag = filterKey, code = competitionRootLocationId, icon = SharedSportBookRepository.getFilterIcon(filterKey))
                    add(TopGamesModel(filterModel))
                }
            }
        }
    }

    /**
     * Returns "" when the highlight, its bet views or the first key is missing.
     */
    internal fun filterPageToBetViewKey(highLights: HighlightsMarketViewModel?): String {
        return highLights?.betViews?.firstOrNull()?.betViewKey ?: ""
    }

    /**
     * Adds the popular header and the filter strip only when a menu is given and converts to at
     * least one filter. Otherwise the list passes through unchanged.
     */
    private fun convertPreLivePopular(popularMenu: NavigationMenuModel?): (MutableList<Any>) -> MutableList<Any> {
        return {
            if (popularMenu != null) {
                val convertPopular = convertPopular(popularMenu)
                if (convertPopular.isNotEmpty()) {
                    it.add(
                        PreLiveSportModel(
                            FilterModel.FilterEnum.POPULAR.tag,
                            R.string.filter_popular,
                            0,
                            8,
                            8
                        )
                    )

                    it.add(
                        PreLivePopularFilterModel(convertPopular)
                    )
                }
            }
            it
        }
    }

    /**
     * Only the carousel model is changed; the list passes through as received. "TwoCompetitors"
     * bet views become headline bets only when their text is non-empty, and the others are
     * dropped. Every other model type becomes a headline promotion. If the carousel's
     * `listOfHeadLineBets` is null, nothing is added.
     */
    private fun convertPreLiveHeadlines(array: List<HeadlinesMarketViewModel>?, carouselHeadlineModel: CarouselHeadlineModel): (ArrayList<Any>) -> ArrayList<Any> {
        return {
            carouselHeadlineModel.apply {
                if (!array.isNullOrEmpty()) {
                    val sequence = array.asSequence().flatMap { it.betViews }

                    sequence.forEach {
                        if (it.modelType == "TwoCompetitors") {
                            if (!it.text.isNullOrEmpty() && it.modelType == "TwoCompetitors") {
                                listOfHeadLineBets?.add(betItemToHeadLine(it))
                            }
                        } else {
                            listOfHeadLineBets?.add(betItemToHeadLinePromotion(it))
                        }
                    }
                }
            }
            it
        }
    }

    /**
     * The carousel is added to the list exactly once, whether or not promotions exist. Non-null
     * promotion bet views are converted and stored in it first; null ones are skipped.
     */
    private fun convertPromotions(array: List<PromotionsMarketViewModel>?, carouselHeadlineModel: CarouselHeadlineModel): (ArrayList<Any>) -> ArrayList<Any> {
        return {
            if (array.isNullOrEmpty()) {
                it.add(
                    carouselHeadlineModel
                )
            } else {
                array.asSequence().flatMap { market -> market.betViews }.forEach { promotion ->
                    if (promotion != null) {
                        carouselHeadlineModel.listOfHeadLineBets?.add(promotionToHeadLine(promotion))
                    }
                }
                it.add(carouselHeadlineModel)
            }
            it
        }
    }

    /**
     * Keeps menu order and, when requested and the menu is non-empty, inserts the virtual-sports
     * filter. With 6 filters it lands at index 4 (fifth entry). With exactly 4 filters the size
     * check fails, so it lands at index 1. An empty menu gets no virtual filter.
     */
    fun convertMenu(data: NavigationMenuModel, selectedFilter: FilterModel?, needFilterVirtualSports: Boolean = true): List<FilterModel> {
        val rw = ArrayList<FilterModel>()

        val transformation = convertMenuModelToFilter(selectedFilter)
        rw.addAll(transformation(data))
        if (!needFilterVirtualSports) return rw

        // The virtual sports filter goes after the fourth entry, or after the first one in short menus
        val virtual = rw.size > 4
        val virtualIndex = if (virtual) 4 else 1
        val fVirtual = createVirtualFilter(selectedFilter)
        if (rw.isNotEmpty()) {
            rw.add(virtualIndex, fVirtual)
        }

        return rw
    }

    /**
     * Setting null makes the next hot-right-now build pick the sport of the first live game again.
     */
    fun setSelectedSportsId(id: String?) {
        sportsIdSelected = id
    }

    /**
     * The filter code is the hash of the virtual tag, and the filter is selected only when the
     * current filter carries that same tag.
     */
    private fun createVirtualFilter(selectedFilter: FilterModel?): FilterModel {
        return FilterModel(
            FilterModel.FilterEnum.VIRTUAL.tag,
            null,
            R.string.menu_virtuals,
            FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
            SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.VIRTUAL.tag),
            0,
        ).also {
            it.isSelected = FilterModel.FilterEnum.VIRTUAL.tag == selectedFilter?.tag
        }
    }

    /**
     * A filter is selected when its code, the group id or -1 when missing, equals the selected
     * filter's code. With no selected filter nothing is selected, and a selected code of -1 marks
     * every item that lacks a group id.
     */
    private fun convertMenuModelToFilter(selectedFilter: FilterModel?): (NavigationMenuModel) -> List<FilterModel> {
        return {
            val rw = mutableListOf<FilterModel>()
            it.items.forEach { item ->
                val model = FilterModel(
                    item.sysname ?: "",
                    item.caption,
                    null,
                    item.marketViewGroupId ?: -1,
                    SharedSportBookRepository.getFilterIcon(item.sysname),
                    0,
                    sysname = item.sysname,
                ).apply {
                    isNew = item.tags?.contains("NEW") == true
                    isSelected = selectedFilter?.let { code == it.code } ?: false
                }
                rw.add(model)
            }
            rw
        }
    }

    /**
     * Collects live game models for every non-null competition of one sport, in order. The sport's
     * bet view key decides the model type, and only the last competition is told it ends the
     * sport.
     */
    internal fun extractLeaguesModel(sport: LiveEventsInPlayBetViewModel): Pair<List<Any>, List<IGameTimeTextViewModel>> {
        val mutableList = mutableListOf<Any>()
        val mutableGameTimeModelList = mutableListOf<IGameTimeTextViewModel>()
        sport.competitions.forEachIndexed { index, element ->
            element?.let {
                mutableGameTimeModelList.addAll(
                    extractGamesModel(
                        sport.betViewKey, element, index == sport.competitions.lastIndex
                    )
                )
            }
        }
        return Pair(mutableList, mutableGameTimeModelList)
    }

    /**
     * The sport tag picks the model type: tennis singles use the tennis model, the six listed
     * score-heavy sports use the extra-score model, and everything else, soccer included, uses the
     * default model. Every model gets a "region - league" label plus last-in-league and
     * last-league flags. Null events are skipped but keep their index, so a trailing null leaves
     * no event flagged last.
     */
    private fun extractGamesModel(
        sportTag: String?, league: LiveEventsInPlayCompetitionModel, isLastLeagueInSports: Boolean
    ): List<IGameTimeTextViewModel> {
        val mutableList = mutableListOf<IGameTimeTextViewModel>()
        league.events.forEachIndexed { index, live ->
            live?.let {
                when (sportTag) {
                    LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> mutableList.add(
                        LiveGameTennisViewModel(
                            it,
                            "${league.regionCaption} - ${league.caption}",
                            sportTag,
                            index == league.events.lastIndex,
                            this.betItemToOddsTransformationHotRightNow,
                            false,
                            isLastLeagueInSports,
                            LiveGameTennisConformer()
                        )
                    )
                    LiveDataTypes.SNOOKER_GAME.toString(),
                    LiveDataTypes.BASEBALL_GAME.toString(),
                    LiveDataTypes.ICE_HOCKEY_GAME.toString(),
                    LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString(),
                    LiveDataTypes.BADMINTON_MATCH.toString(),
                    LiveDataTypes.VOLLEYBALL_GAME.toString() -> mutableList.add(
                        LiveGameExtraScoreViewModel(
                            it,
                            "${league.regionCaption} - ${league.caption}",
                            sportTag,
                            index == league.events.lastIndex,
                            this.betItemToOddsTransformationHotRightNow,
                            false,
                            isLastLeagueInSports,
                            LiveGameExtraScoreConformer()
                        )
                    )
                    LiveDataTypes.SOCCER_MATCH.toString() -> {

                        val liveGameViewModel = LiveGameViewModel(
                            it,
                            "${league.regionCaption} - ${league.caption}",
                            sportTag,
                            index == league.events.lastIndex,
                            this.betItemToOddsTransformationHotRightNow,
                            false,
                            isLastLeagueInSports,
                            LiveGameDefaultConformer(),
                            false
                        )

                        // Score strings that are not numbers become null. The check step compares
                        // with the stored score and the update step stores the new one. For
                        // example, stored 1-0 and now 2-0 gives HOME; stored 1-0 and now 1-1 gives
                        // AWAY. If both sides rose, AWAY wins because it is set second. A null
                        // result leaves `scored` null.
                        liveGameViewModel.scored = checkMatchesForScoredGoalsModel(it.betContextId).curriedChain(
                            updateMatchesGoalsModel()
                        ).invoke(
                            CurrentScore(
                                liveGameViewModel.scoreHomeAway.first.toIntOrNull(), liveGameViewModel.scoreHomeAway.second.toIntOrNull()
                            )
                        )?.scoreTeam

                        mutableList.add(liveGameViewModel)
                    }
                    else -> mutableList.add(
                        LiveGameViewModel(
                            it,
                            "${league.regionCaption} - ${league.caption}",
                            sportTag,
                            index == league.events.lastIndex,
                            this.betItemToOddsTransformationHotRightNow,
                            false,
                            isLastLeagueInSports,
                            LiveGameDefaultConformer(),
                            false
                        )
                    )
                }
            }
        }
        return mutableList
    }

    /**
     * Takes the game list and the row list, and appends to the row list one wrapper holding the
     * selected sport's games and an icon per sport. Icons follow the order in which sport ids
     * first appear among the games, and null ids are skipped. If the selected id matches no game,
     * the wrapper holds no games and no icon is selected. No wrapper is added when there are no
     * games.
     */
    internal fun getHighlightedGamesModel(): (Pair<List<IGameTimeTextViewModel>, MutableList<Any>>) -> MutableList<Any> {
        return {
            val mutableListOfGames = it.first
            val sportsTabsPerGame = it.second
            var tabListCached = mutableListOf<String?>()
            val sportItems = mutableListOf<LiveHotRightNowIconsModel>()
            if (sportsIdSelected == null) {
                val firstOfHotRightNow = mutableListOfGames.firstOrNull() as? LiveGameViewModel
                sportsIdSelected = firstOfHotRightNow?.sportId
            }

            // The mapping is used only to fill `tabListCached` in game order. Games that are not
            // `LiveGameViewModel` contribute a null id.
            val dotSportIdIndicator = mutableListOfGames.distinct().map {
                val liveGameVoModel = it as? LiveGameViewModel
                tabListCached.add(liveGameVoModel?.sportId)
            }

            val uniqueSports = tabListCached.distinct()
            uniqueSports.forEach {
                it?.let { sportName ->
                    val isSelected = sportsIdSelected.equals(sportName)
                    sportItems.add(
                        LiveHotRightNowIconsModel(isSelected, sportName, R.drawable.hotright_now_selected_bg)
                    )
                }
            }

            if (mutableListOfGames.isNotEmpty()) {
                val list = mutableListOfGames.filter {
                    val liveGame = it as? LiveGameViewModel
                    liveGame?.sportId.equals(sportsIdSelected)
                }
                val live = LiveHotRightNowWrapper(list, 0, false, sportItems)
                sportsTabsPerGame.add(live)
            }

            sportsTabsPerGame
        }
    }

    /**
     * Each non-null sport bet view of every market is passed to `extractLeaguesModel`: its games
     * are gathered and its leagues appended to the incoming list, which is returned with the
     * games. For null or empty input the pair holds new empty lists and the incoming list is not
     * returned.
     */
    internal fun getLiveGamesModel(array: List<LiveEventsInPlayMarketViewModel>?): (MutableList<Any>) -> Pair<List<IGameTimeTextViewModel>, MutableList<Any>> {
        return { list ->
            if (array.isNullOrEmpty()) {
                Pair(mutableListOf(), mutableListOf())
            } else {
                val gameTimeModels = mutableListOf<IGameTimeTextViewModel>()
                array.forEach { market ->
                    market.betViews.forEach { sport ->
                        if (sport != null) {
                            val (leagues, games) = extractLeaguesModel(sport)
                            gameTimeModels.addAll(games)
                            list.addAll(leagues)
                        }
                    }
                }
                Pair(gameTimeModels, list)
            }
        }
    }

    /**
     * With no stored score for the match, the current score passes through unchanged. With a
     * stored score, both sides of both scores must be known, or the result is null. Otherwise
     * `scoreTeam` is set on the passed `CurrentScore` itself for a side that increased. Equal or
     * lower scores leave it untouched.
     */
    private fun checkMatchesForScoredGoalsModel(betContextId: Int?): (CurrentScore) -> Pair<Int?, CurrentScore>? {
        return scoreCheck@{
            val filteredItem = soccerScores[betContextId]
            filteredItem?.let { item ->
                if (item.scoreHome != null && item.scoreAway != null && it.home != null && it.away != null) {
                    if (item.scoreHome!! < it.home!!) it.scoreTeam = ScoreTeam.HOME
                    if (item.scoreAway!! < it.away!!) it.scoreTeam = ScoreTeam.AWAY
                } else {
                    return@scoreCheck null
                }
            }
            Pair(betContextId, it)
        }
    }

    // Matches with a valid stored score get it refreshed, and new matches get their first score
    // stored
    private fun updateMatchesGoalsModel(): (Pair<Int?, CurrentScore>?) -> CurrentScore? {
        // Null input gives null and stores nothing. An existing entry is overwritten only when it
        // reports itself valid and the id is known, and an invalid one is kept as it is. Either
        // way the score from the check step is returned, so its `scoreTeam` reaches the caller.
        return {
            it?.let { model ->
                soccerScores[model.first]?.let { localSoccerScores ->
                    if (localSoccerScores.isValid && model.first != null) {
                        // Keeps the latest score, with a timestamp, for comparison on the next
                        // refresh.
                        soccerScores[model.first!!] = LocalSoccerScores(model.second.home, model.second.away, System.currentTimeMillis())
                    }
                    model.second
                } ?: model.second.also { score ->
                    if (model.first != null && score.home != null && score.away != null) {
                        // A first sighting is stored only with a known id and both sides known, so
                        // a partial score is retried on the next build.
                        soccerScores[model.first!!] = LocalSoccerScores(score.home, score.away, System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /**
     * An EVENT coupon is shown as one row: its caption on the home line and its start time.
     */
    private val couponMarketViewModelToPreLiveGame: (CouponMarketViewModel) -> PreLiveMatchModelItem = {
        PreLiveMatchModelItem(it.betContextId, it.caption, it.startTime)
    }
    /**
     * The tooltip's infos are attached only to the row whose event bet context id equals the
     * tooltip id. All other rows get no tooltip text.
     */
    private val competitionEventBetViewModelToPreLiveGame: (Triple<CompetitionEventsBetViewItemModel, String?, TooltipModel?>) -> PreLiveMatchModelItem = {
        PreLiveMatchModelItem(it.first, betItemToOddsTransformation).also { item ->
            if (it.third?.id == item.eventBetContextId) {
                item.tooltipText = it.third?.infos?.toList()
            }
        }
    }

    /**
     * Builds a race row from the race, its runner count and the market view group id passed down
     * from `convertHorses`.
     */
    private val horses: (Triple<HorseRacingBetItem, Int?, Int?>) -> HorseGameModel = {
        HorseGameModel(it.first, it.second, it.third)
    }

    internal val betItemToHeadLinePromotion: (HeadlinesBetViewModel) -> HeadLinePromotion = {
        HeadLinePromotion(it)
    }

    internal val betItemToHeadLine: (HeadlinesBetViewModel?) -> HeadLinesBetModel = {
        HeadLinesBetModel(it)
    }

    /**
     * Promotion entries get the pre-live odds transformation so the carousel item can build its
     * own odds models.
     */
    internal val promotionToHeadLine: (PromotionsBetViewModel) -> HeadLinesBetModel = {
        HeadLinesBetModel(it, betItemToOddsTransformation)
    }

    /**
     * Rows are a header, then each data item converted by its runtime type: competitions through
     * `convertCompetition` and coupons through `convertCoupon`. Items of any other type add
     * nothing, and a footer closes the list. The same filter, collapsed set and tooltip apply to
     * every item.
     */
    fun convertEditCoupon(editCouponPage: EditCouponPage, exclusionEvent: Int, selectedFilter: FilterModel?, collapsedItems: List<Any>, tooltip: TooltipModel?): List<Any> {
        val list = mutableListOf<Any>()
        list.add(CouponHeaderModel(R.string.header_title))

        editCouponPage.listOfData.forEach {
            if (it is CompetitionMarketViewModel) {
                list.addAll(convertCompetition(it, selectedFilter, collapsedItems))
            } else if (it is CouponMarketViewModel) {
                list.addAll(convertCoupon(it, exclusionEvent, selectedFilter, collapsedItems, tooltip))
            }
        }

        list.add(EventFooterViewModel())
        return list
    }
}
