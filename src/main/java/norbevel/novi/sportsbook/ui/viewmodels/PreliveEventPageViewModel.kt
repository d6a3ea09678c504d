/*
 * Backs a pre-live event screen: it loads one event's markets through a PreLiveEventController and
 * turns each response into header, dropdown, notification and list view state. When observe runs,
 * it subscribes to the event controller's response, which feeds a chained pipeline. That pipeline
 * posts the header, starts a dropdown fetch through CouponGamesController, posts notification
 * info, and then builds the view items in a coroutine. Dropdown results return separately through
 * the coupon controller's response. The collapsed-market set is shared by arrow clicks, global
 * expand/collapse and the item builder. The controllers are lateinit and are only created in
 * resetViewModel, so it must run before observe or fetchData.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.controllers.PreLiveEventController
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesController
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.isSpecialEvent
import novi.norbevel.library.sportsbook.pages.EditCouponPage

class PreliveEventPageViewModel(
    application: Application,
    private val dataFactory: PreliveEventDataFactory,
    addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate,
    private val userViewModel: UserViewModel
) : BaseViewModel(application),
    AddRemoveFromCollapsedConformer by addRemoveFromCollapsedDelegate {

    /**
     * Set by fetchData; compared with the session's bet builder context id and with dropdown
     * entries to mark the shown event.
     */
    private var eventID: Int = 0
    /**
     * Created only in resetViewModel; any use before that throws, so stopObservation checks
     * isInitialized.
     */
    private lateinit var eventController: PreLiveEventController
    private lateinit var couponGamesController: CouponGamesController
    private var selectedFilter: MarketFilterViewModel? = null
    var eventHeaderStream = MutableLiveData<EventHeaderModel>()
        private set
    private var eventDropdownStream = MutableLiveData<List<PreliveEventDropdownEventModel>>()
    private var notificationListItemsStream = MutableLiveData<Pair<Int, String>>()

    /**
     * Keys of collapsed markets; fetchData clears it, so a newly loaded event starts with every
     * market expanded, since expandCondition treats absent keys as expanded.
     */
    private val collapsedItems: MutableSet<String> = mutableSetOf()
    private var isSpecialView = false
    private var specialViewMutable = MutableLiveData<Boolean>()

    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        super.observe(owner, observer)
        // Header, dropdown and notifications are refreshed before the view items are rebuilt
        val updateComposition = updateHeader()
            .curriedChain(getDropdown())
            .curriedChain(initNotifications())
            .curriedChain { data: EventMarketViewModel -> postData(data) }

        // isSpecialView must be set before updateComposition runs, because updateHeader and
        // postData both read it.
        disposable(eventController.response) { response ->
            isSpecialView = response.pathLocations?.isSpecialEvent(EditCouponViewModel.listOfExtra) ?: false
            specialViewMutable.postValue(isSpecialView)
            updateComposition(response)
        }

        // The dropdown list arrives here after getDropdown has triggered the coupon fetch.
        disposable(couponGamesController.response) { page ->
            updateDropdown()(page)
        }
    }

    fun expandCollapse(): (LeagueToggleState) -> Unit = { state ->
        val action = globalExpandOrCollapse(state)
            .curriedChain(dataFactory.handleMarketArrowClick())
            .curriedChain {
                // Re-renders from the last response; with no response yet, the Any() placeholder
                // is dropped by postData's type check.
                postData(eventController.response.value ?: Any())
            }
        dataFactory.markets?.forEach { action(it) }
    }

    fun resetViewModel() {
        // Fresh LiveData instances drop every observer attached to the old ones, so observe and
        // observeDropDown must be called again afterwards.
        eventDropdownStream = MutableLiveData()
        eventHeaderStream = MutableLiveData()
        eventController = PreLiveEventController()
        couponGamesController = CouponGamesController()
        dataStream = MutableLiveData()
        specialViewMutable = MutableLiveData()
        isSpecialView = false
        viewState = ViewState.Loading(null)
    }

    // <!-- Data Handling -->
    fun fetchData(eventId: Int) {
        eventID = eventId
        collapsedItems.clear()
        // Reapplies the previously chosen filter; call clearSelectedFilter first to load the event
        // unfiltered.
        filterSelect(selectedFilter)
    }

    fun filterSelect(filter: MarketFilterViewModel?) {
        selectedFilter = filter
        eventController.run {
            // A null filter requests with an empty category name.
            initRequest(eventID, filter?.marketCategorySysName ?: "")
            fetchData()
        }
    }

    fun clearSelectedFilter() {
        selectedFilter = null
    }

    fun updateBetBuilderState() {
        postData(eventController.response.value ?: Any())
    }

    /**
     * Returns false when no user is present.
     */
    fun checkMinimumFundsForBetRequest(): Boolean =
        userViewModel.user?.enableBetRequestFunds(dataFactory.minFunds()) ?: false

    fun checkUserFoundsForBetRequest(context: FragmentActivity) {
        val currencySymbol = userViewModel.user?.currencySymbol

        val builder = DialogBuilder(context)
            .addMessage(
                context.getString(
                    R.string.bet_request_limitations, dataFactory.minFunds().toInt().toString(), currencySymbol
                )
            )
            .addPositiveAction(context.getString(R.string.general_ok)) { }
            .create()
        builder.show()
    }

    // <!-- Response Update -->
    private fun globalExpandOrCollapse(state: LeagueToggleState): (MarketViewModel) -> Pair<ExpandCollapsedConformer, ExpandedCollapsedState> =
        { market ->
            // Only markets whose current state differs from the requested one are toggled
            val shouldCollapse = state == LeagueToggleState.COLLAPSED
            if (market.isContainedInCollapsed(collapsedItems) != shouldCollapse) {
                // Toggles only markets that are out of step. For example, with COLLAPSED requested
                // and a market not in the set, false != true, so the market is added to the set.
                addOrRemoveFromCollapsed(collapsedItems)(market)
            } else {
                // The market already matches the request, so it is passed on unchanged with the
                // requested state.
                Pair(market, if (shouldCollapse) ExpandedCollapsedState.COLLAPSED else ExpandedCollapsedState.EXPANDED)
            }
        }

    /**
     * Uses isSpecialView as set by the response handler just before this step.
     */
    private fun updateHeader(): (EventMarketViewModel) -> EventMarketViewModel = { data ->
        eventHeaderStream.postValue(dataFactory.getHeaderModel(isSpecialView)(data))
        data
    }

    private fun getDropdown(): (EventMarketViewModel) -> EventMarketViewModel = { data ->
        val rootCategoryId = data.pathLocations?.last()?.marketViewGroupId ?: -1
        val marketViewId = data.marketViewId
        if (rootCategoryId > 0 && marketViewId > 0) {
            val editCouponPage = EditCouponPage()
            // The coupon page is limited to this event's single market view.
            editCouponPage.mapOfCategories.addAll(listOf(marketViewId))
            couponGamesController.fetchData(editCouponPage, rootCategoryId)
        }
        data
    }

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<List<PreliveEventDropdownEventModel>>) {
        eventDropdownStream.observe(owner, observer)
    }

    fun observeIsSpecialView(owner: LifecycleOwner, observer: Observer<Boolean>) {
        specialViewMutable.observe(owner, observer)
    }

    /**
     * The entry of the event on screen is marked as currently displayed.
     */
    private fun updateDropdown(): (EditCouponPage) -> Unit = { response: EditCouponPage ->
        eventDropdownStream.postValue(dataFactory.getDropdownList { it == eventID }(response))
    }

    /**
     * Bet builder is ON only when the session's context id equals eventID; with no session the
     * comparison is null against an Int, which gives OFF.
     */
    private fun getBetBuilderMode(): () -> BetBuilderModeState = {
        if (NoviAccountStorage.shared.userSession?.betBuilderBetContextId == eventID) {
            BetBuilderModeState.BET_BUILDER_ON
        } else {
            BetBuilderModeState.BET_BUILDER_OFF
        }
    }

    // <!-- Arrow Clicks -->
    fun handleMarketArrowClick(): (MarketViewModel) -> Unit = { market ->
        addOrRemoveFromCollapsed(collapsedItems)
            .curriedChain(dataFactory.handleMarketArrowClick())
            .curriedChain {
                postData(eventController.response.value ?: Any())
            }
            .invoke(market)
    }

    override fun postData(data: Any) {
        // Anything other than an EventMarketViewModel, including the Any() placeholder, is
        // ignored.
        if (data !is EventMarketViewModel) return
        viewModelScope.launch {
            // The filter callback adopts the suggested filter only if none is chosen yet, then
            // refetches with whichever filter is now selected.
            val viewItems = dataFactory.getViewItems(
                selectedFilter = selectedFilter,
                eventData = data,
                isSpecialMatch = isSpecialView,
                callBackChangeSelectedFilter = {
                    selectedFilter = selectedFilter ?: it
                    selectedFilter?.let { filter -> filterSelect(filter) }
                },
                expandCondition = { !it.isContainedInCollapsed(collapsedItems) },
                betBuilderMode = getBetBuilderMode()
            )(mutableListOf<Any>())
            // viewState is assigned from inside the coroutine once the items are built.
            viewState = ViewState.Loaded(viewItems)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        specialViewMutable.removeObservers(owner)
        notificationListItemsStream.removeObservers(owner)
        // stopObservation may run before resetViewModel has created the controller.
        if(::eventController.isInitialized) {
            eventController.stopSignalRObservation()
        }
    }

    fun stopDropDownObservation(observer: Observer<List<PreliveEventDropdownEventModel>>) {
        eventDropdownStream.removeObserver(observer)
    }

    // <!-- Other Methods -->
    fun eventForBetRequestFragment(): BetRequestMatchModel {
        // Built from the current header value; if no header has been posted yet, the string
        // templates render "null" in the caption and date.
        return BetRequestMatchModel(
            betContextId = eventID,
            caption = "${eventHeaderStream.value?.homeAwayNames?.first} - ${eventHeaderStream.value?.homeAwayNames?.second}",
            dateTime = "${eventHeaderStream.value?.startTime} " +
                    "${eventHeaderStream.value?.date?.smartCastTime(arrayOf(DateFormatType.responseLongWithoutMs, DateFormatType.responseLongWithoutMsFallback), DateFormatType.preLiveEventDateTime, NoviAccountStorage.shared.currentLocale, true)}",
            path = eventHeaderStream.value?.league,
            urlForImage = SharedSportBookRepository.getFilterIcon(eventHeaderStream.value?.eventSysName),
            sport = eventHeaderStream.value?.eventSysName
        )
    }

    fun observeNotificationListItems(owner: LifecycleOwner, observer: Observer<Pair<Int, String>>) {
        // Each call replaces the stream, so only the latest observer receives what
        // initNotifications posts.
        notificationListItemsStream = MutableLiveData()
        notificationListItemsStream.observe(owner, observer)
    }

    private fun initNotifications(): (EventMarketViewModel) -> EventMarketViewModel = { data ->
        if (data.hasNotificationList) {
            // Posted only when the event reports a notification list, as the pair of betContextId
            // and eventSysname.
            notificationListItemsStream.postValue(Pair(data.betContextId, data.eventSysname))
        }
        data
    }
}
