package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.enums.FavouriteGamesState
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes

import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * View model class for Live page and its model
 * @param application - application Context
 * @param huaweiWearManager - huawei harmony integration
 * @param dataFactory - factory building the live page data
 */
class LivePageViewModel(
    application: VelbetecApplication,
    private val huaweiWearManager: HuaweiWearManager,
    private val dataFactory: LiveDataFactory
) : BaseViewModel(application) {
    private var headlineSelectedPosition = 0

    private val headlineController by lazy {
        novi.norbevel.library.sportsbook.controllers.HeadlineController()
    }
    private val liveEventInPlayController by lazy {
        novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController()
    }
    private val tooltipController by lazy { TooltipController() }

    private var tooltip: TooltipModel? = null
    private val streamFilters: MutableLiveData<List<FilterModel>> = MutableLiveData()
    private var favouriteGameMaxReached: MutableLiveData<Boolean> = MutableLiveData()
    var selectedFilter: FilterModel = FilterModel(Filter.allFilterTag, null, R.string.filter_all)
        private set
    private val collapsedItems: MutableSet<Int> = mutableSetOf()

    var currentHeadlinePosition: Int = 0
        set(value) {
            // Setting the position also updates the value passed to the data factory, so the next
            // post restores the same headline.
            field = value
            headlineSelectedPosition = value
        }

    var gotoTopList = false

    /**
     * Method to retrieve Headlines and LiveEvents from SignalR Streams/API calls
     */
    override fun fetchData() {
        // The page is created only once, and only when live-in-play content is configured; later
        // calls keep the existing page and the data inserted into it.
        SportBookStorage.shared.configuration?.content?.liveInPlay?.let {
            if (page !is LiveInPlayPage)
                page = LiveInPlayPage(it)
        }
        // Observations are registered before the controllers fetch, so the first responses are not
        // missed.
        handleObservations()
        headlineController.fetchData()
        liveEventInPlayController.fetchData()
    }


    /**
     * Method to destroy Headlines and LiveEvents signalR stream
     */
    fun removeSignalRObservable() {
        headlineController.stopSignalRObservation()
        liveEventInPlayController.stopSignalRObservation()
    }

    /**
     * Registers observer for [streamFilters] data and associated call back methods
     * @param owner of type [LifecycleOwner]
     * @param observer of type [Observer] is of type [FilterModel] to be observed.
     */
    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        streamFilters.observe(owner, observer)
    }

    /**
     * Registers observer for [favouriteGameMaxReached] data and associated call back methods
     * @param owner of type [LifecycleOwner]
     * @param observer of type [Observer] is of type [Boolean] to be observed.
     */
    fun observeFavouriteGamesMaxReached(owner: LifecycleOwner, observer: Observer<Boolean>) {
        // A fresh LiveData replaces the old one on every registration, so a true value posted
        // before this call is never delivered to the new observer, and observers on the previous
        // instance stop receiving updates.
        favouriteGameMaxReached = MutableLiveData()
        favouriteGameMaxReached.observe(owner, observer)
    }

    /**
     * Unregisters observer for [streamFilters] data and stop all its associated inner child views
     * @param owner of type [LifecycleOwner]
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamFilters.removeObservers(owner)
        // Removes observers only from the current instance; observers left on an instance replaced
        // by a later registration are not removed here.
        favouriteGameMaxReached.removeObservers(owner)
    }

    override fun onCleared() {
        /**
         * Stops the signalR stream of headlines and live events
         */

        destroyControllers()

        super.onCleared()
    }

    /**
     * Posts the loading view state
     */
    private fun postLoadingLive() {
        setViewState(ViewState.Loading(arrayListOf(LoadingModel())))
    }

    /**
     * Posts the live page data as [ViewState.Loaded] and the available filters on [streamFilters]
     */
    override fun postData() {
        super.postData()
        // Assumes fetchData has already set a LiveInPlayPage; any other page type makes this cast
        // throw.
        val livePage = page as LiveInPlayPage
        setViewState(
            ViewState.Loaded(
                dataFactory.getLiveDataModel(
                    livePage,
                    selectedFilter,
                    headlineSelectedPosition,
                    collapsedItems,
                    tooltip
                )
            )
        )
        // Filters are built from the events of the page, so they reflect the same data as the
        // loaded state above.
        streamFilters.postValue(
            dataFactory.getAllFilters(
                livePage.getLiveEvents(),
                selectedFilter
            )
        )
    }

    /**
     * Selects the given filter, resets the expanded state unless it is the live favourites
     * filter, clears the collapsed items and posts the data again
     *
     * @param data - [FilterModel]
     */
    fun selectFilter(data: FilterModel) {
        with(data) {
            // Collapsed items are keyed by header hash codes from the previous filter's list, so
            // they are cleared before the new filter is shown.
            collapsedItems.clear()

            // The expanded state of favourite games survives switching to the live favourites
            // filter; every other filter resets it.
            if (tag != FilterModel.FilterEnum.LIVE_FAVOURITES.tag)
                dataFactory.resetExpanded()
            gotoTopList = true
            selectedFilter = this
            postDispatchData()
        }
    }


    /**
     * Tooltip methods
     */
    fun getTooltip(id: Int?) {
        // A null id makes no request and leaves the current tooltip unchanged.
        if (id == null) return
        tooltipController.initRequest(id)
        disposable(tooltipController.response) {
            // The tooltip keeps the id it was requested with, so a later response replaces the
            // shown tooltip.
            tooltip = TooltipModel(id, it)
            postDispatchData()
        }
        tooltipController.fetchData()
    }

    fun clearTooltip() {
        tooltip = null
        postDispatchData()
    }

    fun refreshLocalData() {
        postLoadingLive()
        // Posting null clears the filter row while the data reloads; observers must accept a null
        // list.
        streamFilters.postValue(null)
        fetchData()
    }

    fun destroyControllers() {
        headlineController.destroy()
        liveEventInPlayController.destroy()
    }


    /**
     * This Method called from live events list to achieve on favourite click event
     * @param betContextId = event id
     */
    fun onFavouriteChange(betContextId: Int?, tag: String?) {
        when (dataFactory.updateFavourite(betContextId, tag)) {
            // Clearing the last favourite switches back to the "all" filter, because the
            // favourites filter would otherwise show an empty list.
            FavouriteGamesState.FAVOURITE_GAME_CLEAR -> selectFilter(
                FilterModel(Filter.allFilterTag, null, R.string.filter_all)
            )
            // Posts at once instead of through the dispatch path, so the favourite star updates
            // without waiting.
            FavouriteGamesState.FAVOURITE_GAME_UPDATE -> postData()
            FavouriteGamesState.FAVOURITE_GAME_MAX_REACHED -> favouriteGameMaxReached.postValue(
                true
            )
            else -> {}
        }
        // The watch receives the current favourite keys after every change, including when the
        // maximum was reached and nothing changed.
        dataFactory.getFavouriteGames().keys.apply {
            huaweiWearManager.send(
                HuaweiMessageModel(
                    HuaweiMessageModelDataTypes.FAVORITE,
                    this
                )
            )
        }
    }

    /**
     * Toggles the expand collapse state of a single favourite game
     * @param id = event id
     */
    fun onFavouriteExpandCollapseSingle(id: Int?, tag: String?) {
        dataFactory.updateFavouriteCollapseStateSingleGameModel(id, tag)
        // Posts at once, so the toggled game updates immediately.
        postData()
    }

    /**
     * Subscribes to the headlines and live events streams and inserts their data into the page
     */
    private fun handleObservations() {


        /**
         * this signalR stream observable adds the new headlines to the page
         */
        fun fetchHeadLinesSignalR() =
            dispatchGroupDisposable(headlineController.response,
                SportBookStorage.shared.configuration?.content?.liveInPlay?.headlinesGroupId != 0
            ) {
                // A missing group id falls back to 0; the stream is registered with a condition
                // that is false when the configured id equals 0.
                page.insertData(
                    SportBookStorage.shared.configuration?.content?.liveInPlay?.headlinesGroupId
                        ?: 0, it.toList(), HeadlinesMarketViewModel::class.java
                )
                postDispatchData()
            }

        fun fetchLiveEvenetsSignalR() =
            dispatchGroupDisposable(liveEventInPlayController.response,
                SportBookStorage.shared.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId != 0
            ) {
                page.insertData(
                    SportBookStorage.shared.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId
                        ?: 0, it.toList(), LiveEventsInPlayMarketViewModel::class.java
                )
                postDispatchData()
            }

        fetchHeadLinesSignalR()
        fetchLiveEvenetsSignalR()

        // When both streams of the group have delivered, the group is dropped so later updates no
        // longer wait on it, and the page is posted once.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    /**
     * ExpandCollapseAction function that adds/removes the sport from the collapsed state
     */
    val liveSportHeaderAction: (LiveSportHeaderViewModel) -> Unit = {
        collapsedItems.addOrRemove(it.hashCode())
        postDispatchData()
    }

    /**
     * Toggle all leagues of a sport
     */
    val sportHeaderPair: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit =
        { (header, state) ->
            dataFactory.extractLeaguesFromSportModel(header)?.forEach {
                // Any state other than COLLAPSED expands, so leagues are removed from the set
                // rather than toggled, and calling twice with the same state leaves the set
                // unchanged.
                if (state == LeagueToggleState.COLLAPSED)
                    collapsedItems.add(it.hashCode())
                else
                    collapsedItems.remove(it.hashCode())
            }
            postData()
        }

    /**
     * ExpandCollapseAction functions that add/remove the league from the collapsed state
     */
    val liveLeagueHeaderAction: (LiveLeagueHeaderViewModel) -> Unit = {
        collapsedItems.addOrRemove(it.hashCode())
        postDispatchData()
    }

    /**
     * function to update the position in the data backing the headline viewpager
     */
    val positionHeaderHeadline: (Int) -> Unit = {
        headlineSelectedPosition = it
    }

    /**
     * position handler for the HOT RIGHT NOW headlines, does nothing
     */
    val positionHeaderHotRightNow: (Int) -> Unit = {}

    init {
        // Observers see a loading state before any data is fetched.
        postLoadingLive()
    }
}
