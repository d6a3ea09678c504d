/*
 * Runs a live event page: it subscribes to the event controller's response stream and sends each
 * response through the data factory. The factory call gets the collapsed markets, favorites,
 * open-bet count and bet-builder mode, and the result goes out through LiveData streams for view
 * items, header, dropdown, notifications and cancellation. observe must run before fetchData,
 * because observe resets state and subscribes, and fetchData then requests data for one event id.
 * Click handlers are returned as lambdas that change factory or collapse state and then call
 * postData. Changes in open bets reprocess the last stored response, which is kept in
 * previousResponse along with collapsedItems, openBetsCount and eventId.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.local.EventDropDownModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.isMarketNotFound

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.EventController
import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMode
import novi.norbevel.library.sportsbook.internal.models.events.EventCancellationDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * Gets its collapse toggling from the delegate through AddRemoveFromCollapsedConformer, and uses
 * that behavior on its own collapsedItems set.
 */
class LiveEventPageViewModel(
    application: Application,
    val openBetsViewModel: EventOpenBetsViewModel,
    private val dataFactory: LiveEventDataFactory,
    private val eventController: EventController,
    private val liveEventInPlayController: LiveEventInPlayController,
    private val favorites: LocalStorage.FavouritesStorage,
    coroutineDispatcher: CoroutineDispatcher,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate,
    coroutineScope: CoroutineScope? = null
) : BaseViewModel(application), AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {

    /**
     * Uses viewModelScope when no scope is passed in; reloadData always launches on
     * viewModelScope, whichever scope is passed here.
     */
    private val coroutineScope = coroutineScope ?: this.viewModelScope
    private val coroutineDispatcher = coroutineDispatcher

    /**
     * Holds the factory's output after reloadData runs, so refresh and the open-bets observers
     * feed the processed model back through the factory.
     */
    private var previousResponse: EventMarketViewModel? = null
    /**
     * Keeps the raw last response for the market-not-found path; resetData does not clear it.
     */
    private var previousResponseForMatchEnded: EventMarketViewModel? = null
    /**
     * Holds the collapse keys of markets; a market counts as expanded when its key is absent from
     * this set.
     */
    private val collapsedItems = mutableSetOf<String>()
    /**
     * Set by fetchData, then compared with the factory's betContextId, the session's bet-builder
     * context and dropdown events.
     */
    private var eventId: Int? = null

    /**
     * Stays null until openBetsViewModel reports a count, and resetData sets it back to null.
     */
    private var openBetsCount: Int? = null

    private val dropdownStream = MutableLiveData<EventDropDownModel>()
    var notificationListItemsStream = MutableLiveData<Pair<Int, String>>()
        private set
    val webViewItemsStream = MutableLiveData<ServerWebViewsModel>()
    private var eventHeaderStream = MutableLiveData<IEventHeaderModel>()
    /**
     * resetData replaces this with a new instance, so observers attached earlier receive no later
     * posts.
     */
    var eventCancellationStream = MutableLiveData<EventCancellationDataModel>()
        private set
    private var disposableBetslip: Disposable? = null

    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        // A fresh dataStream is created before super.observe, so the new observer is attached to
        // it and not to the old stream.
        this.dataStream = MutableLiveData()
        super.observe(owner, observer)
        resetData()
        SportBookStorage.shared.configuration?.content?.liveInPlay?.let {
            this.page = LiveInPlayPage(it)
        }
        val response = eventController.response
        // The key comes from the stream object's hash, so calling observe again disposes the
        // earlier subscription to the same stream instead of adding a second one.
        val key = response.hashCode().toString()
        this.disposables[key]?.dispose()
        this.disposables[key] = response.subscribe(
            {
                previousResponseForMatchEnded = it
                previousResponse = it
                // reloadData launches a coroutine, so previousResponse is replaced by the
                // processed model only after this and the next line have run.
                previousResponse?.let(reloadData(openBetsCount))
                previousResponse?.let(observeLiveInPlayController())
            },
            {
                // A market-not-found error posts the cancellation data; every other error turns
                // the page to the error state.
                if (it.isMarketNotFound()) {
                    // With no stored response, an empty cancellation model is posted; otherwise
                    // the stored one is used once and cleared, so a repeated error posts the empty
                    // model.
                    if (previousResponseForMatchEnded == null) {
                        eventCancellationStream.postValue(EventCancellationDataModel(null, null))
                    } else {
                        eventCancellationStream.postValue(previousResponseForMatchEnded?.getCancellationData())
                        previousResponseForMatchEnded = null
                    }
                } else {
                    viewState = ViewState.Error(it)
                }
            }
        )
        // Open-bet count and open-bet list updates are wired here, and both reprocess the stored
        // response.
        userBetsObserve(owner)
    }

    override fun postData() {
        super.postData()
        coroutineScope.launch(coroutineDispatcher) {
            async {
                // Items load only when the factory holds data for the current event; for example,
                // with eventId 42 and a factory still on 17, the state stays Loading.
                dataFactory.takeIf { it.betContextId == eventId }?.apply {
                    handleUserSession(NoviAccountStorage.shared.userSessionCookie)
                    // getViewItems returns a function, which is applied to an empty list here.
                    viewState = ViewState.Loaded(getViewItems()(ArrayList()))
                    webViewItemsStream.postValue(webViewModel)
                } ?: run {
                    viewState = ViewState.Loading(null)
                }
            }
        }
    }

    /**
     * eventId, collapsedItems and previousResponseForMatchEnded survive a reset.
     */
    override fun resetData() {
        viewState = ViewState.Loading(null)
        openBetsViewModel.resetData()
        openBetsCount = null
        previousResponse = null
        dataFactory.reset()
        this.eventCancellationStream = MutableLiveData()
        super.resetData()
    }

    /**
     * Shuts down both controllers and their SignalR observation, plus the open-bets model, so no
     * updates arrive after the page stops.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        eventController.destroy()
        eventController.stopSignalRObservation()
        openBetsViewModel.stopObservation(owner)
        openBetsViewModel.stopSignalRObservation()
        notificationListItemsStream.removeObservers(owner)
        liveEventInPlayController.destroy()
        liveEventInPlayController.stopSignalRObservation()
        eventHeaderStream.removeObservers(owner)
        disposableBetslip?.dispose()
    }

    fun onDestroyReset() {
        resetData()
        this.dataStream = MutableLiveData()
        openBetsViewModel.onDestroyReset()
        disposableBetslip?.dispose()
    }

    /**
     * Records the event id first, so responses for this event pass the check in postData.
     */
    fun fetchData(eventId: Int) {
        this.eventId = eventId
        coroutineScope.launch(coroutineDispatcher) {
            async {
                eventController.initeRequest(eventId)
                eventController.fetchData()
                // Open bets are fetched only for an authenticated session.
                NoviAccountStorage.shared.userSession?.isAuthenticated?.takeIf { it }?.let {
                    openBetsViewModel.fetchDataFor(eventId)
                }
            }
        }

        NoviAccountStorage.shared.userSession?.isAuthenticated?.takeIf { it }?.let {
            // Any earlier betslip subscription is disposed, so only one refetch trigger exists per
            // fetchData call.
            disposableBetslip?.dispose()
            disposableBetslip = BetSlipManager.streamBetSlipModel.observeOn(AndroidSchedulers.mainThread())
                .subscribe { betslip ->
                    betslip.takeIf { it.mode == BetSlipMode.Empty.value }?.let {
                        openBetsViewModel.fetchDataFor(eventId)
                    }
                }
        }
    }

    /**
     * Reprocesses the stored, already processed response with the current count, and does nothing
     * before the first response.
     */
    fun refresh() {
        previousResponse?.let(reloadData(openBetsCount))
    }

    /**
     * Each returned handler updates the factory and then calls postData so the list is rebuilt
     * from the new factory state.
     */
    fun handleFilterClick(): (MarketFilterViewModel) -> Unit {
        return {
            dataFactory.handleNewSelectedFilter(it)(Unit)
            postData()
        }
    }

    fun selectedFilterFromBackground(stateOfBackground: Boolean) {
        dataFactory.setSelectedFilterFromBackground(stateOfBackground)
    }

    fun handleMarketFavoriteClick(): (LiveMarketViewModel) -> Unit {
        return {
            // toggleFavorite's result goes into the factory, so the market row shows the new
            // favorite state.
            dataFactory.handleMarketFavoriteClick(it, favorites.toggleFavorite(it))(null)
            postData()
        }
    }

    fun handleNotificationsIndicator(): (Boolean) -> Unit {
        return {
            dataFactory.handleHasActiveNotifications(it)(Unit)
            postData()
        }
    }

    fun handleMarketArrowClick(): (MarketViewModel) -> Unit {
        return {
            // The delegate's add-or-remove result for the clicked market goes to the factory's
            // arrow handler, keeping collapsedItems and the view in step.
            val addOrRemove = addOrRemoveFromCollapsed(collapsedItems)
            val handleArrow = dataFactory.handleMarketArrowClick()
            handleArrow(addOrRemove(it))
            postData()
        }
    }

    fun handleMarketsExpandCollapseState(): () -> Unit {
        return {
            val expandCollapse = dataFactory.handleExpandCollapseMarketState()
            val clearOrAdd = clearOrAddAllToCollapsed()
            // The factory toggles the global state and returns the filters tab model; an expanded
            // state clears every collapse key, any other state adds all current market keys.
            clearOrAdd(expandCollapse(Unit))
            postData()
        }
    }

    fun observeEventHeader(owner: LifecycleOwner, observer: Observer<IEventHeaderModel>) {
        this.eventHeaderStream.observe(owner, observer)
    }

    fun observeNotificationListItems(owner: LifecycleOwner, observer: Observer<in Pair<Int, String>>) {
        // A new LiveData is created on each call, so only the latest observer receives
        // notification items.
        this.notificationListItemsStream = MutableLiveData()
        this.notificationListItemsStream.observe(owner, observer)
    }

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<EventDropDownModel>) {
        this.dropdownStream.observe(owner, observer)
    }

    fun stopDropDownObservation(observer: Observer<EventDropDownModel>) {
        this.dropdownStream.removeObserver(observer)
        // Removing the dropdown observer also stops the live-in-play controller's SignalR
        // observation.
        liveEventInPlayController.stopSignalRObservation()
    }

    /**
     * Toggles an accumulator's expansion in the open-bets model, then rebuilds the items.
     */
    val accumulatorExpandToggle: (EventAccumulatorBinderModel) -> Unit = {
        openBetsViewModel.accumulatorExpandToggle()(it)
        postData()
    }

    val betBuilderExpandToggle: (EventBetBuilderBinderModel) -> Unit = {
        openBetsViewModel.betbuilderExpandToggle()(it)
        postData()
    }

    /**
     * Evaluated on each call, so a change in the session's bet-builder context takes effect at the
     * next reprocessing.
     */
    private fun getBetBuilderMode(): () -> BetBuilderModeState {
        return {
            if (NoviAccountStorage.shared.userSession?.betBuilderBetContextId == eventId) {
                BetBuilderModeState.BET_BUILDER_ON
            } else {
                BetBuilderModeState.BET_BUILDER_OFF
            }
        }
    }

    /**
     * openBetsCount is taken when the lambda is built, not when the coroutine runs.
     */
    private fun reloadData(openBetsCount: Int?): (EventMarketViewModel) -> Unit {
        return { data ->
            val comp = dataFactory.handleResponse(
                { market: LiveMarketViewModel -> !collapsedItems.contains(market.getLocalStorageValueForCollapsed()) },
                { market: LocalStorageMarket -> favorites.isFavorite(market) },
                openBetsCount,
                getBetBuilderMode()
            )
            val cancellation = sendEventCancellation()
            val notifications = initNotifications()
            // The response goes through the data factory, then cancellation and notifications are posted
            viewModelScope.launch {
                // The processed model replaces previousResponse before cancellation and
                // notifications are posted.
                val handled = comp(data).also { previousResponse = it }
                notifications(cancellation(handled))
                postData()
            }
        }
    }

    private fun sendEventCancellation(): (EventMarketViewModel) -> EventMarketViewModel {
        return { data ->
            if (data.liveData?.gameIsLive == false) {
                eventCancellationStream.postValue(data.getCancellationData())
            }
            data
        }
    }

    private fun initNotifications(): (EventMarketViewModel) -> EventMarketViewModel {
        return { data ->
            notificationListItemsStream.postValue(Pair(data.betContextId, data.eventSysname))
            data
        }
    }

    /**
     * Builds the dropdown from the current page first, then subscribes, then fetches, so the first
     * controller response already has a subscriber.
     */
    private fun observeLiveInPlayController(): (EventMarketViewModel) -> Unit {
        return { event ->
            initDropdown(event.eventSysname)(page as? LiveInPlayPage)
            val response = liveEventInPlayController.response
            val key = response.hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = response.subscribe { models ->
                val livePage = page as LiveInPlayPage
                // Models are stored under the configured live-in-play group id, or 0 when none is
                // configured, before the dropdown is rebuilt from the page.
                livePage.insertData(
                    SportBookStorage.shared.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId
                        ?: 0, models.toList(), LiveEventsInPlayMarketViewModel::class.java
                )
                initDropdown(event.eventSysname)(livePage)
            }
            liveEventInPlayController.fetchData()
        }
    }

    private fun postEventHeaderStream(): (IEventHeaderModel?) -> Unit {
        return {
            eventHeaderStream.postValue(it)
        }
    }

    /**
     * Posts the dropdown list and returns the factory's current header model for the next step in
     * the chain.
     */
    private fun postEventDropdownStream(eventSysName: String?): (List<Any>) -> IEventHeaderModel? {
        return {
            dropdownStream.postValue(EventDropDownModel(eventSysName, it))
            dataFactory.eventHeaderModel
        }
    }

    /**
     * Keeps games whose key matches the event sysname and events matching eventId, then passes the
     * list size to the header count; for example, 3 games give handleEventHeaderModelCount(3).
     */
    private fun initDropdown(eventSysName: String?): (LiveInPlayPage?) -> Unit {
        return { page ->
            val dropDownGames = dataFactory.getDropdownGames(
                { game: LiveEventsInPlayBetViewModel ->
                    eventSysName == game.betViewKey
                },
                { event: LiveEventsInPlayEventModel ->
                    event.betContextId == eventId
                }
            )
            val list = dropDownGames(page?.liveEvents ?: ArrayList())
            val postDropdown = postEventDropdownStream(eventSysName)
            val headerCount = dataFactory.handleEventHeaderModelCount(list.size)
            val postHeader = postEventHeaderStream()
            postHeader(headerCount(postDropdown(list)))
        }
    }

    /**
     * A null cookie leaves the factory's web view cookie unchanged.
     */
    private fun handleUserSession(cookie: String?) {
        cookie?.let { c ->
            dataFactory.handleWebViewCookie(c)
        }
    }

    private fun clearOrAddAllToCollapsed(): (EventFiltersTabViewModel?) -> Unit {
        return {
            if (it?.expandedCollapsedState?.isExpanded() == true) {
                collapsedItems.clear()
            } else {
                // With no markets, nothing is added.
                collapsedItems.addAll(dataFactory.markets?.map { market -> market.getLocalStorageValueForCollapsed() } ?: emptyList())
            }
        }
    }

    private fun userBetsObserve(owner: LifecycleOwner) {
        // Each new count triggers reprocessing of the stored response with that count.
        openBetsViewModel.observeBetCount(owner, Observer {
            openBetsCount = it
            previousResponse?.let(reloadData(openBetsCount))
        })
        openBetsViewModel.observe(owner, Observer {
            when (it) {
                is ViewState.Loading -> {
                }
                is ViewState.Loaded -> {
                    // The loaded open bets go to the factory before reprocessing, so the rebuilt
                    // items include them.
                    dataFactory.updateOpenBetsResponse()(it.result as List<Any>)
                    previousResponse?.let(reloadData(openBetsCount))
                }
                is ViewState.Error, is ViewState.Message -> {
                }
            }
        })
    }
}
