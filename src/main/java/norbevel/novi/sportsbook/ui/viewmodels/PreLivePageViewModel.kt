/*
 * Drives the pre-live sportsbook screen by loading its sections through several controllers,
 * merging their responses into a PreLivePage and pushing converted lists to the view through
 * setViewState. With no filter selected, fetchData starts the controller requests,
 * handleObservations inserts each response into the page under its configured group key, and
 * postData converts the page. Selecting a filter switches the screen to horse racing data or to a
 * coupon preview built from a market view group and a list of selections. Filter chips come from
 * the navigation menu and reach observers through streamFilters, and collapsedItems and tooltip
 * feed the converters of every mode.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreLiveDataFactory
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.models.local.prelive.TopGameModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.notContains
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.HeadlineController
import novi.norbevel.library.sportsbook.controllers.HorseMarketViewController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.controllers.MatchZeroOddsController
import novi.norbevel.library.sportsbook.controllers.PopularMenuController
import novi.norbevel.library.sportsbook.controllers.PreliveNavigationMenuController
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesController
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuItemModel
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * Every controller below is created lazily, so only the ones a screen mode touches get built.
 */
class PreLivePageViewModel(
    application: VelbetecApplication,
    private val dataFactory: PreLiveDataFactory
) : BaseViewModel(application) {

    private val preliveNavigationMenuController by lazy { PreliveNavigationMenuController() }
    private val headlineController by lazy { HeadlineController() }
    private val popularMenuController by lazy { PopularMenuController() }
    private val matchZeroOddsController by lazy { MatchZeroOddsController() }
    /**
     * Three separate instances let up to three top-bets groups load side by side, one per
     * configured group id.
     */
    private val firstTopBetsController by lazy { TopBetsController() }
    private val secondTopBetsController by lazy { TopBetsController() }
    private val thirdTopBetsController by lazy { TopBetsController() }
    private val horseMarketViewController by lazy { HorseMarketViewController() }
    private val couponGamesController by lazy { CouponGamesController() }
    private val tooltipController by lazy { TooltipController() }
    private val liveBannerInPreLiveController by lazy { LiveEventInPlayController() }

    /**
     * Last navigation menu received; convertMenu uses it again on every filter change to rebuild
     * the chips.
     */
    private var prelineMenu: NavigationMenuModel? = null
    private var localCouponData: EditCouponPage? = null
    private var localHorseData: HorseRacingDateViewModel? = null
    /**
     * createYourCouponSelections and createYourCouponMarketViewGroupId keep the last coupon
     * preview request so that refreshData can replay it with the same filter.
     */
    private var createYourCouponSelections: List<Int>? = null
    private var tooltip: TooltipModel? = null
    private var createYourCouponMarketViewGroupId: Int? = null
    var selectedFilter: FilterModel? = null
        private set
    /**
     * A null value is posted on refreshLocalData until the menu response arrives again.
     */
    private val streamFilters = MutableLiveData<List<FilterModel>>()

    /**
     * Holds collapsed sections matched by tag, shared by the page, coupon and horse converters.
     */
    private val collapsedItems: MutableList<Any> = mutableListOf()

    var currentHeadlinePosition: Int = 0
    private var headlineSelectedPosition: Int = 0

    private var preliveConfiguration: PrelivePageSettings? = null
    private var popularMenu: NavigationMenuModel? = null

    init {
        initFun()
    }

    fun initFun() {
        postLoadingPreLive()
    }

    /**
     * Converts the current page with the popular menu. A page that is not a PreLivePage is passed
     * on as null.
     */
    override fun postData() {
        setViewState(
            ViewState.Loaded(
                dataFactory.convertPreLivePage(
                    page as? PreLivePage,
                    headlineSelectedPosition,
                    popularMenu
                )
            )
        )
    }

    private fun postLoadingPreLive() {
        setViewState(
            ViewState.Loading(
                arrayListOf(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n_dark,
                        R.color.colorWhite
                    )
                )
            )
        )
    }

    /**
     * Stores the chosen sport id in the data factory, then rebuilds the page so the hot-right-now
     * section reflects it.
     */
    val hotRightNowFilterAction: (String) -> Unit = { s ->
        dataFactory.setSelectedSportsId(s)
        postData()
    }

    /**
     * The code field is the hash of the virtual tag, the same value goToVirtualFilterTab builds.
     */
    fun createVirtualFilter() =
        FilterModel(
            FilterModel.FilterEnum.VIRTUAL.tag,
            null,
            R.string.menu_virtuals,
            FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
            SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.VIRTUAL.tag),
            0
        )

    /**
     * Shows the loading screen and clears the filter chips before fetching everything again.
     */
    fun refreshLocalData() {
        postLoadingPreLive()
        streamFilters.postValue(null)
        fetchData()
    }

    // Only possible from the unfiltered page, which is reloaded first.
    fun canGoToLive(): Boolean =
        if (selectedFilter == null) {
            selectFilter(selectedFilter)
            true
        } else {
            false
        }

    fun selectFilter(data: FilterModel?) {
        // The saved coupon request is dropped before refreshData, so its else branch replays a
        // coupon only when refreshData is called again without a filter change.
        createYourCouponMarketViewGroupId = null
        createYourCouponSelections = null
        clearCoupon()
        selectedFilter = data
        refreshData()
        prelineMenu?.let {
            streamFilters.postValue(dataFactory.convertMenu(it, selectedFilter))
        }
    }

    /**
     * Branches on the selected filter's tag: null means the plain pre-live page, the horses tag
     * loads races, and any other tag shows the saved coupon preview if there is one.
     */
    fun refreshData() {
        when (selectedFilter?.tag) {
            null -> {
                // Cached content is shown at once while fetching. Only a missing or empty page
                // falls back to the loading screen.
                if ((page as? PreLivePage)?.isEmpty() == false) {
                    postData()
                } else {
                    postLoadingPreLive()
                }
                fetchData()
                // Horse racing updates are stopped on the plain page, since they only feed the
                // horses view.
                horseMarketViewController.stopSignalRObservation()
                horseMarketViewController.destroy()
            }
            Filter.HORSES.tag -> {
                // Page controllers are stopped and destroyed so that their responses no longer
                // rewrite the page while another mode is shown.
                removeSignalRObservable()
                destroyControllers()
                fetchHorseRacing(true)
            }
            else -> {
                removeSignalRObservable()
                destroyControllers()
                horseMarketViewController.stopSignalRObservation()
                horseMarketViewController.destroy()
                val groupId = createYourCouponMarketViewGroupId
                val selections = createYourCouponSelections
                // With no saved coupon request, this branch leaves the current view state as it
                // is.
                if (groupId != null && selections != null) {
                    previewCouponAction(
                        groupId,
                        selections,
                        postLoading = false
                    )
                }
            }
        }
    }

    fun clearCoupon() {
        localCouponData = null
    }

    fun isLocalCouponActive() = localCouponData != null

    /**
     * isFromRefresh keeps the chosen race day; a fresh load resets it to the first day, index 0.
     */
    fun fetchHorseRacing(isFromRefresh: Boolean) {
        // The loading screen is shown only when no horse data is cached yet.
        if (localHorseData == null) {
            postLoadingPreLive()
        }
        if (!isFromRefresh) {
            selectedHorseRacingDayPosition = 0
        }
        // Returns with no request when the selected filter has no code.
        horseMarketViewController.initRquest(marketViewGroupId = selectedFilter?.code ?: return)
        // Each horse response drops any coupon preview and replaces the cached horse data before
        // rendering.
        disposable(horseMarketViewController.response) {
            clearCoupon()
            localHorseData = it
            structureHorseModel()
        }
        horseMarketViewController.fetchData()
    }

    /**
     * Replays the coupon preview with new selections when one is active; otherwise reloads the
     * whole page. A filter without a code gives group id 0.
     */
    fun refreshData(selectedCouponItems: List<Int>) {
        localCouponData?.let {
            previewCouponAction(
                selectedFilter?.code ?: 0,
                selectedCouponItems
            )
        } ?: fetchData()
    }

    /**
     * Shows nothing new until the coupon response has arrived. Index -1 is passed to the converter
     * as the selected position.
     */
    private fun structurePreviewModel() {
        val data = localCouponData ?: return
        setViewState(
            ViewState.Loaded(
                dataFactory.convertEditCoupon(
                    data,
                    -1,
                    selectedFilter,
                    collapsedItems,
                    tooltip
                )
            )
        )
    }

    private fun initCouponGameDisposable() {
        disposable(couponGamesController.response) {
            localCouponData = it
            structurePreviewModel()
        }
    }

    /**
     * The handler is set before fetchData so that the menu response reaches it and updates both
     * prelineMenu and the chips.
     */
    private fun fetchFilterList() {
        disposable(preliveNavigationMenuController.response) {
            prelineMenu = it
            streamFilters.postValue(dataFactory.convertMenu(it, selectedFilter))
        }
        preliveNavigationMenuController.fetchData()
    }

    fun getNavigationMenuItemModels(): List<NavigationMenuItemModel>? {
        return prelineMenu?.items
    }

    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        streamFilters.observe(owner, observer)
    }

    /**
     * Each coupon data value from the edit coupon view model replaces this screen's state
     * directly.
     */
    fun observeCouponChanges(owner: LifecycleOwner, viewModel: EditCouponViewModel) {
        viewModel.observeCouponData(
            owner,
            Observer {
                setViewState(ViewState.Loaded(it))
            }
        )
    }

    override fun onCleared() {
        // clearTooltip returns a lambda, so it is invoked here with Unit to clear the tooltip at
        // once.
        clearTooltip().invoke(Unit)
        destroyControllers()
        super.onCleared()
    }

    fun clearTooltip() = { _: Unit ->
        tooltip = null
        refreshLayout()
    }

    /**
     * Toggles a sport section by tag, for example a first tap adds the section to collapsedItems
     * and a second tap removes every entry with that tag, then redraws.
     */
    fun sportAction(data: PreLiveSportModel) {
        if (collapsedItems.notContains { it is PreLiveSportModel && it.tag == data.tag }) collapsedItems.add(data)
        else collapsedItems.removeIf { it is PreLiveSportModel && it.tag == data.tag }
        refreshList()
    }

    /**
     * Items without an event bet context id are ignored. Otherwise a request is made and the
     * answer is kept as the tooltip for that id.
     */
    fun getTooltip(): (PreLiveMatchModelItem) -> Unit = { item: PreLiveMatchModelItem ->
        item.eventBetContextId?.let { id ->
            tooltipController.initRequest(betContextId = id)
            disposable(tooltipController.response) {
                tooltip = TooltipModel(id, it)
                refreshLayout()
            }
            tooltipController.fetchData()
        }
    }

    /**
     * With a filter selected, only the coupon preview is redrawn, and nothing is posted while no
     * coupon data exists.
     */
    private fun refreshLayout() {
        selectedFilter?.let { structurePreviewModel() } ?: postData()
    }

    private fun structureHorseModel() {
        localHorseData?.let {
            setViewState(
                ViewState.Loaded(
                    dataFactory.convertHorses(
                        it,
                        selectedFilter?.code,
                        collapsedItems,
                        selectedHorseRacingDayPosition
                    )
                )
            )
        }
    }

    /**
     * Index of the race day shown. Null never matches a requested position, so the next selection
     * always redraws.
     */
    private var selectedHorseRacingDayPosition: Int? = 0

    private val selectedDateHorseRacingList = MutableLiveData<List<Any>>()

    /**
     * Redraws only when the day changes, for example picking day 2 while day 2 is shown does
     * nothing.
     */
    fun getHorseRacesForSelectedDay(position: Int) {
        if (selectedHorseRacingDayPosition == null || selectedHorseRacingDayPosition != position) {
            selectedHorseRacingDayPosition = position
            localHorseData?.let {
                setViewState(
                    ViewState.Loaded(
                        dataFactory.convertHorses(
                            it,
                            selectedFilter?.code,
                            collapsedItems,
                            selectedHorseRacingDayPosition
                        )
                    )
                )
            }
        }
    }

    private fun refreshList() {
        selectedFilter?.let { structurePreviewModel() } ?: postData()
    }

    /**
     * Saves the request for later replays, clears the old preview and reattaches the coupon
     * response handler before requesting. The selections go into the page's mapOfCategories.
     */
    fun previewCouponAction(marketViewGroupId: Int, selections: List<Int>, postLoading: Boolean = true) {
        createYourCouponMarketViewGroupId = marketViewGroupId
        createYourCouponSelections = selections
        clearCoupon()
        initCouponGameDisposable()
        if (postLoading) postLoadingPreLive()
        val page = EditCouponPage()
        page.mapOfCategories.addAll(selections)
        couponGamesController.fetchData(page, marketViewGroupId)
    }

    override fun fetchData() {
        super.fetchData()
        // Settings are read again on every fetch, so a changed configuration alters group ids and
        // section keys.
        preliveConfiguration = SportBookStorage.shared.configuration
            ?.content?.prelive
        // Only the first three top-bets group ids are used; for ids [12, 40] the first two
        // controllers get requests and the third gets none.
        val firstGroupId = preliveConfiguration?.topBetsGroupIds?.firstOrNull()
        val secondGroupId = preliveConfiguration?.topBetsGroupIds?.secondOrNull()
        val thirdGroupId = preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)
        firstGroupId?.let { firstTopBetsController.initRequest(marketGroupId = it) }
        secondGroupId?.let { secondTopBetsController.initRequest(marketGroupId = it) }
        thirdGroupId?.let { thirdTopBetsController.initRequest(marketGroupId = it) }
        // A missing live in-play group id is sent as 0.
        liveBannerInPreLiveController.initRequest(preliveConfiguration?.homeLiveInPlayGroupId ?: 0)
        // Reuses the existing PreLivePage with new settings, or creates one; response handlers are
        // attached only when prelive settings exist.
        SportBookStorage.shared.configuration?.content?.prelive?.let {
            if(page is PreLivePage) {
                (page as? PreLivePage)?.setSettings(it)
            } else {
                page = PreLivePage(it)

            }
            handleObservations()
        }
        // Requests start after handleObservations has attached the handlers, so responses arrive
        // at them.
        firstGroupId?.let { firstTopBetsController.fetchData() }
        secondGroupId?.let { secondTopBetsController.fetchData() }
        thirdGroupId?.let { thirdTopBetsController.fetchData() }
        popularMenuController.fetchData()
        headlineController.fetchData()
        matchZeroOddsController.fetchData()
        liveBannerInPreLiveController.fetchData()
        fetchFilterList()
    }

    /**
     * Each response is written into the page under its group key and followed by postDispatchData.
     * The condition arguments skip a section whose configured id is 0; a null configuration
     * compares unequal to 0, making the condition true while the key falls back to 0.
     */
    private fun handleObservations() {
        preliveConfiguration = SportBookStorage.shared.configuration
            ?.content?.prelive
        val firstGroupId = preliveConfiguration?.topBetsGroupIds?.firstOrNull()
        val secondGroupId = preliveConfiguration?.topBetsGroupIds?.secondOrNull()
        val thirdGroupId = preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2)
        dispatchGroupDisposable(
            publishSubject = headlineController.response,
            condition = preliveConfiguration?.headlinesGroupId != 0,
            action = {
                val key = preliveConfiguration?.headlinesGroupId ?: 0
                page
                    ?.insertData(
                        key = key,
                        data = it.toList(),
                        type = HeadlinesMarketViewModel::class.java
                    )
                postDispatchData()
            }
        )
        dispatchGroupDisposable(
            publishSubject = matchZeroOddsController.response,
            condition = preliveConfiguration?.matchZeroOddsKeyGroupId != 0,
            action = {
                val key = preliveConfiguration?.matchZeroOddsKeyGroupId ?: 0
                page
                    ?.insertData(
                        key = key,
                        data = it.toList(),
                        type = PromotionsMarketViewModel::class.java
                    )
                postDispatchData()
            }
        )
        // Top-bets results are keyed by their own group id, so the three groups fill three
        // separate highlight sections.
        firstGroupId?.let { key ->
            dispatchGroupDisposable(
                publishSubject = firstTopBetsController.response,
                action = {
                    page
                        ?.insertData(
                            key = key,
                            data = it.toList(),
                            type = HighlightsMarketViewModel::class.java
                        )
                    postDispatchData()
                }
            )
        }
        secondGroupId?.let { key ->
            dispatchGroupDisposable(
                publishSubject = secondTopBetsController.response,
                action = {
                    page
                        ?.insertData(
                            key = key,
                            data = it.toList(),
                            type = HighlightsMarketViewModel::class.java
                        )
                    postDispatchData()
                }
            )
        }
        thirdGroupId?.let { key ->
            dispatchGroupDisposable(
                publishSubject = thirdTopBetsController.response,
                action = {
                    page
                        ?.insertData(
                            key = key,
                            data = it.toList(),
                            type = HighlightsMarketViewModel::class.java
                        )
                    postDispatchData()
                }
            )
        }
        // The popular menu is not inserted into the page; postData passes it to the converter.
        dispatchGroupDisposable(
            publishSubject = popularMenuController.response,
            action = {
                popularMenu = it
                postDispatchData()
            }
        )
        dispatchGroupDisposable(
            publishSubject = liveBannerInPreLiveController.response,
            condition = preliveConfiguration?.homeLiveInPlayGroupId != 0,
            action = {
                val key = preliveConfiguration?.homeLiveInPlayGroupId ?: 0
                page
                    ?.insertData(
                        key = key,
                        data = it.toList(),
                        type = LiveEventsInPlayMarketViewModel::class.java
                    )
                postDispatchData()
            }
        )

        // When a dispatch group exists, its completion clears it and posts the data once more.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    /**
     * Stops live updates for every page controller plus the horse controller; the menu, popular,
     * coupon and tooltip controllers are left running.
     */
    fun removeSignalRObservable() {
        headlineController.stopSignalRObservation()
        matchZeroOddsController.stopSignalRObservation()
        firstTopBetsController.stopSignalRObservation()
        secondTopBetsController.stopSignalRObservation()
        thirdTopBetsController.stopSignalRObservation()
        horseMarketViewController.stopSignalRObservation()
        liveBannerInPreLiveController.stopSignalRObservation()
    }

    /**
     * Destroys the same set of controllers whose updates removeSignalRObservable stops.
     */
    fun destroyControllers() {
        headlineController.destroy()
        matchZeroOddsController.destroy()
        firstTopBetsController.destroy()
        secondTopBetsController.destroy()
        thirdTopBetsController.destroy()
        horseMarketViewController.destroy()
        liveBannerInPreLiveController.destroy()
    }

    /**
     * Returns the bet context id and live flag for the two item types that have one, with a null
     * live flag on a match item read as false; other items give null.
     */
    fun getEventBetContextId(item: Any?): Pair<Int?, Boolean?>? {
        return when (item) {
            is TopGameModel -> Pair(item.eventBetContextId, item.isLive)
            is PreLiveMatchModelItem -> Pair(item.eventBetContextId, item.isLive ?: false)
            else -> null
        }
    }

    /**
     * True only when the selected filter's tag matches one of these four horse racing tags
     * exactly.
     */
    fun isHorseRacing() = listOf("HORSE_RACING", "VIRTUAL_HORSE_RACING_RACE", "HORSE_RACING_RACE", "VIRTUAL_HORSE_RACING").contains(selectedFilter?.tag)

    /**
     * Applies the virtual filter through selectFilter, so the coupon state is cleared and the
     * chips are rebuilt.
     */
    fun goToVirtualFilterTab() {
        selectFilter(FilterModel(
            FilterModel.FilterEnum.VIRTUAL.tag,
            null,
            R.string.menu_virtuals,
            FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
            SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.VIRTUAL.tag),
            0
        ))
    }

}
