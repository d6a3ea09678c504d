/*
 * Drives the user's open-bets screen: it requests pages of open bets, turns each response into
 * view items through OpenBetsDataFactory, and handles pinning, filters, sorting, expanding rows,
 * bet notifications, full, partial and automatic cashout, and live event updates. Each kind of
 * request has its own controller, and its response is subscribed with disposable before fetchData
 * is called. Most responses end in getOpenBetsObserver, which rebuilds the list. UI toggles change
 * factory state and then re-run that observer on dataFactory.previousOpenModel instead of sending
 * a new request. Results reach the screen through ViewState and several LiveData fields written
 * with postValue, and onCleared tears the controllers down.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetType
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCellBase
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCellCashout
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.round
import com.velbetec.novilogger.managers.PrintLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.betslipNotification.NotificationSubscribeController
import novi.norbevel.library.account.controllers.betslipNotification.NotificationUnSubscribeController
import novi.norbevel.library.sportsbook.controllers.partialCashout.CancelAutoCashoutRulesContoller
import novi.norbevel.library.sportsbook.controllers.partialCashout.SubmitAutoCashoutRulesController
import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsCompetitionHeaderController
import novi.norbevel.library.sportsbook.controllers.userbets.OpenBetsEventHeaderController
import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventLiveDataController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Holds the open-bets screen state for its lifetime. coroutineDispatcher is used only through
 * rebuildDispatcher, so the rebuild work runs on a dispatcher the caller provides.
 */
class OpenBetsViewModel(
    app: VelbetecApplication,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel(app), KoinComponent, SwipeToRefreshViewModelConformer {

    /**
     * Starts at false and is set back to false by getRefreshBetsObserver once a refresh response
     * has been handed to the rebuild.
     */
    override val isRefreshInProgressLiveData = MutableLiveData<Boolean>(false)
    /**
     * Holds the model of the partial-cashout panel for the bet being edited. resetPartialBetItem
     * posts null to close it, and the callbacks below replace it only for the same openBetItemId.
     */
    val partialCashoutModelLiveData = MutableLiveData<PartialCashoutModel>()
    /**
     * The placeholder list shown while loading: the factory's title row with sorting hidden,
     * followed by one loading row.
     */
    override val loadingData: List<Any>
        get() {
            return listOf(dataFactory.openBetsTitleBinderModel.copy(isSortingVisible = false), LoadingBetBinderModel())
        }
    private var openBetsCountLiveData = MutableLiveData<Int>()
    /**
     * Carries whether a cashout finished and the floored funds. It is a var because
     * observeCashoutFinishLiveData swaps in a new instance.
     */
    private var onCashOutFinishLiveData = MutableLiveData<Pair<Boolean, Double>>()
    /**
     * The controllers below are created lazily on first use, so a screen that never cashes out or
     * opens a header never builds those controllers.
     */
    private val openBetsController: UserOpenBetsController by lazy { UserOpenBetsController() }
    private val cashoutController: SubmitCashoutController by lazy { SubmitCashoutController() }
    private val notificationSubscribeController: NotificationSubscribeController by lazy { NotificationSubscribeController() }
    private val notificationUnSubscribeController: NotificationUnSubscribeController by lazy { NotificationUnSubscribeController() }
    private val cashoutDelayController: QueryCahsoutDelayController by lazy { QueryCahsoutDelayController() }
    private val acknowledgeCashoutController: AcknowledgeCashoutBetController by lazy { AcknowledgeCashoutBetController() }
    private val refreshUserBetsController: RefreshUserBetsController by lazy { RefreshUserBetsController() }
    private val updateUserBetsController: UpdateUserBetsController by lazy { UpdateUserBetsController() }
    private val eventsLiveController: EventsLiveDataController by lazy { EventsLiveDataController() }
    /**
     * Holds one SignalR controller per live bet context. It is filled by
     * initEventsLiveDataObservation and emptied only there.
     */
    internal val eventLiveController: MutableList<EventLiveDataController> = mutableListOf()
    private val openBetsCompetitionHeaderController: OpenBetsCompetitionHeaderController by lazy { OpenBetsCompetitionHeaderController() }
    private val openBetsEventHeaderController: OpenBetsEventHeaderController by lazy { OpenBetsEventHeaderController() }
    internal val dataFactory: OpenBetsDataFactory by inject()
    /**
     * A view of coroutineDispatcher that runs at most one task at a time. It shares the underlying
     * threads and does not create new ones.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val rebuildDispatcher = coroutineDispatcher.limitedParallelism(1)

    override fun fetchData() {
        // First fetch: mark as fetched, load the current page and request it
        val fetchOpenBets = setHasFetchedOnceUserBets()
            .curriedChain(dataFactory.getCurrentPageIndex())
            .curriedChain(setIsViewStateLoading<Int>())
            .curriedChain(fetchDataFromOpenBetsController())

        // Each pair couples a condition with the action it guards, and the chain is started with
        // Unit. An empty view first shows the loading state. The stored hasFetchedOnceUserBets
        // flag then chooses between refresh() and the full first fetch.
        listOf<Pair<(Unit) -> Boolean, (Unit) -> Unit>>(
            Pair(isViewStateEmpty(), setIsViewStateLoading()),
            Pair(NoviAccountStorage.shared.hasFetchedOnceUserBets.mySelf(), refresh()),
            Pair(NoviAccountStorage.shared.hasFetchedOnceUserBets.myOpposite(), fetchOpenBets)
        ).pairConditionedCurriedChain()(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // The controllers are destroyed before stopSignalRObservation, which also destroys every
        // per-event live controller and clears the factory's live-data map.
        openBetsController.destroy()
        cashoutController.destroy()
        cashoutDelayController.destroy()
        acknowledgeCashoutController.destroy()
        refreshUserBetsController.destroy()
        updateUserBetsController.destroy()
        stopSignalRObservation()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // The cashout-finish LiveData is not covered by the base class, so its observers are
        // removed here for the same owner.
        onCashOutFinishLiveData.removeObservers(owner)
    }

    /**
     * Subscribing a bet to push notifications triggers refresh() when the response arrives, so the
     * row's notification state is reloaded from the server. A missing autoLoginToken is replaced
     * by an empty string.
     */
    private val turnOnNotification: (Int) -> Unit = { betId ->
        disposable(notificationSubscribeController.response) { refresh()(Unit) }
        notificationSubscribeController.initRequest(
            subscribeBetsIds = mutableListOf(betId),
            token = NoviAccountStorage.shared.autoLoginToken ?: "",
            deviceID = LocalStorage.user.getDeviceId()
        )
        notificationSubscribeController.fetchData()
    }

    /**
     * This mirrors turnOnNotification but sends only the bet id. Its response also ends in
     * refresh().
     */
    private val turnOffNotification: (Int) -> Unit = { betId ->
        disposable(notificationUnSubscribeController.response) { refresh()(Unit) }
        notificationUnSubscribeController.initRequest(subscribeBetsIds = mutableListOf(betId))
        notificationUnSubscribeController.fetchData()
    }

    fun observeBetCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        openBetsCountLiveData.observe(lifecycleOwner, observer)
    }

    fun observeCashoutFinishLiveData(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Pair<Boolean, Double>>,
    ) {
        // A fresh LiveData has no value yet, so a cashout result posted before this call is not
        // replayed to the new observer. Observers attached earlier stay on the discarded instance
        // and receive nothing more.
        onCashOutFinishLiveData = MutableLiveData()
        onCashOutFinishLiveData.observe(lifecycleOwner, observer)
    }

    fun init() {
        // Pinned bets are loaded from local storage before the first fetch, so the first rebuild
        // already places them; a null stored list becomes empty.
        dataFactory.setPinnedOpenBets(ArrayList(LocalStorage.pinnedBets.getUpdatedPinnedOpenBets() ?: emptyList()))
        fetchData()
    }

    /**
     * The factory's web view state is cleared, and the rebuilt items are returned to the caller
     * rather than posted as view state.
     */
    fun clearWebView(): List<Any> {
        dataFactory.clearWebView()
        return dataFactory.getViewItems()(arrayListOf())
    }

    /**
     * The controller list is not cleared here. Its controllers are destroyed again and then
     * removed the next time initEventsLiveDataObservation runs with a non-empty set.
     */
    fun stopSignalRObservation() {
        openBetsController.stopSignalRObservation()
        cashoutController.stopSignalRObservation()
        cashoutDelayController.stopSignalRObservation()
        acknowledgeCashoutController.stopSignalRObservation()
        refreshUserBetsController.stopSignalRObservation()
        updateUserBetsController.stopSignalRObservation()
        eventLiveController.forEach {
            it.destroy()
        }
        dataFactory.clearLiveDataMap()
    }

    fun removeCountObservation(owner: LifecycleOwner) {
        openBetsCountLiveData.removeObservers(owner)
    }

    /**
     * The factory toggles the web view for the given key, and setViewState then rebuilds the items
     * from the factory.
     */
    fun onFieldToggle(): (String) -> Unit = dataFactory.toggleWebView().curriedChain(setViewState())

    /**
     * The pin state changes in the factory. The list is rebuilt from the stored model, so nothing
     * is redrawn if no response has arrived yet.
     */
    fun onPinClick(): (Int?) -> Unit = { contextId: Int? ->
        dataFactory.pinToggle()(contextId)
        dataFactory.previousOpenModel?.let {
            getOpenBetsObserver().invoke(it)
        }
    }

    /**
     * A page index passes through the loading state and then becomes the currentPage of the
     * open-bets request.
     */
    fun onPagingClick(): (Int) -> Unit = setIsViewStateLoading<Int>()
        .curriedChain(fetchDataFromOpenBetsController())

    /**
     * The value false is fed into the live filter toggle, that result is chained into the cash-out
     * filter toggle, and the list is rebuilt.
     */
    fun onAllBetsButtonClick(): () -> Unit = {
        dataFactory.toggleLiveFilter()
            .curriedChain(dataFactory.toggleCashOutFilter())
            .curriedChain(setViewState())(false)
    }

    /**
     * LIVE_NOW and CASH_OUT forward their Boolean to their own toggle. Any other filter ignores
     * the Boolean and goes through onAllBetsButtonClick.
     */
    fun filterActionToggle(): (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit = {
        when (it.first) {
            OpenBetsFilterView.BetsFilter.LIVE_NOW -> onLiveFilterToggle()(it.second)
            OpenBetsFilterView.BetsFilter.CASH_OUT -> onCashOutFilterToggle()(it.second)
            else -> onAllBetsButtonClick()()
        }
    }

    //Autocashout
    fun submitRule(model: SubmitAutoCashOutRulesModel?, errorCallback: () -> Unit) {
        // A null model, or one with neither limit set, sends nothing and does not call
        // errorCallback.
        model ?: return

        if (model.autoCashoutLowerLimit == null && model.autoCashoutUpperLimit == null)
            return

        // A new controller is made for every submission, so separate rules each have their own
        // response subscription.
        val controller = SubmitAutoCashoutRulesController()
        disposable(controller.response) {
            when {
                // On success the bets are refreshed and the partial-cashout panel is closed. On
                // any other response only errorCallback runs.
                it.isSuccessful -> {
                    refresh()(Unit)
                    resetPartialBetItem()
                }
                else -> {
                    errorCallback()
                }
            }
        }
        controller.initRequest(
            ticketId = model.ticketId.toString(),
            autoCashoutUpperLimit = model.autoCashoutUpperLimit,
            autoCashoutLowerLimit = model.autoCashoutLowerLimit
        )
        controller.fetchData()

    }

    fun cancelRule(ticketId: String, errorCallback: () -> Unit) {
        // Like submitRule, each cancel gets its own controller, and success refreshes the bets and
        // closes the panel.
        val contoller = CancelAutoCashoutRulesContoller()
        disposable(contoller.response) {
            when {
                // An empty response counts as a failed cancel.
                it?.isSuccessful == true -> {
                    this.refresh()(Unit)
                    resetPartialBetItem()
                }
                else -> {
                    errorCallback()
                }
            }
        }
        contoller.initRequest(ticketId)
        contoller.fetchData()

    }

    //PartialCashout
    fun submitPartialRule(data: SubmitPartialRuleModel?) {
        // Both the amount and the bet id must be present. The !! below rely on these two early
        // returns.
        data?.userAmount ?: return
        data.userBetId ?: return

        // This shares cashoutController with the full cashout. Its single response feeds the
        // open-bets observer, so the list is rebuilt from the model in the cashout reply.
        disposable(cashoutController.getSingleResponse(), getOpenBetsObserver())

        // The user's amount is passed through round(2) before it is sent.
        cashoutController.initRequest(data.userBetId!!, data.userAmount!!.round(2))
        cashoutController.fetchData()
    }


    fun fetchDataForNavigation(
        data: OpenBetClickableData?,
        callBack: (Pair<String, Boolean>) -> Unit,
    ) {
        data ?: return
        // Only event and competition bets have a header to fetch. Any other type returns without
        // calling callBack.
        when (data.openBetType) {
            OpenBetType.EVENT -> {
                disposable(openBetsEventHeaderController.response) {
                    // The callback fires only when the market count is present; the Boolean is
                    // true when the group holds more than one market.
                    callBack(
                        Pair(
                            it.caption,
                            (it.numMarkets ?: return@disposable) > 1
                        )
                    )
                }
                openBetsEventHeaderController.initRequest(data.betContextId)
                openBetsEventHeaderController.fetchData()
            }
            OpenBetType.COMPETITION -> {
                disposable(openBetsCompetitionHeaderController.response) {
                    callBack(
                        Pair(
                            it.caption,
                            (it.numMarkets ?: return@disposable) > 1
                        )
                    )
                }
                // This uses the same betContextId and the same Pair(caption, more than one market)
                // contract as the event branch, but with the competition header controller.
                openBetsCompetitionHeaderController.initRequest(data.betContextId)
                openBetsCompetitionHeaderController.fetchData()
            }
            else -> Unit
        }
    }

    fun resetPartialBetItem() {
        // postValue is asynchronous, so the value read straight after this call still holds the
        // old model until the main thread applies null.
        partialCashoutModelLiveData.postValue(null)
    }

    fun getBetToShare(openBetId: Int?): OpenBetsCell? {
        // The bet is looked up in the factory's current data by id, and the result is null when
        // none matches.
        return dataFactory.getSelectedOpenBet()(openBetId)
    }

    /**
     * Bet-builder rows use the same factory expand toggle as accumulators, keyed by the model id,
     * and then the list is rebuilt from the stored model.
     */
    fun betBuilderExpandToggle(): (EventBetBuilderBinderModel) -> Unit = {
            model: EventBetBuilderBinderModel ->
        dataFactory.accumulatorExpandStateToggle()(model.id)
        dataFactory.previousOpenModel?.let {
            getOpenBetsObserver().invoke(it)
        }
    }

    fun accumulatorExpandToggle(): (EventAccumulatorBinderModel) -> Unit = {
            model: EventAccumulatorBinderModel ->
        dataFactory.accumulatorExpandStateToggle()(model.id)
        dataFactory.previousOpenModel?.let {
            getOpenBetsObserver().invoke(it)
        }
    }

    /**
     * A row without a bet id has nothing to toggle; a missing state counts as off.
     */
    fun toggleBetNotifications(): (Pair<Int?, Boolean?>) -> Unit = {
        it.first?.let { betId -> betToggle()(Pair(betId, it.second == true)) }
    }

    /**
     * The Boolean is the current state. For example, Pair(42, true) unsubscribes bet 42 and
     * Pair(42, false) subscribes it; both end in refresh().
     */
    private fun betToggle(): (Pair<Int, Boolean>) -> Unit = {
        when {
            it.second -> turnOffNotification(it.first)
            else -> turnOnNotification(it.first)
        }
    }

    /**
     * The title row and the requested toggle state go to the factory, and the stored model is
     * rebuilt without a new request.
     */
    fun expandCollapseBets(): (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit = {
            model: Pair<OpenBetsTitleBinderModel, LeagueToggleState> ->
        dataFactory.expandCollapseBets()(model)
        dataFactory.previousOpenModel?.let {
            getOpenBetsObserver().invoke(it)
        }
    }

    /**
     * Only the sort position changes and the items are rebuilt from the factory. The response is
     * not parsed again, and this rebuild does not go through rebuildDispatcher.
     */
    fun spinnerSorting(): (Int) -> Unit = { dataPos: Int ->
        dataFactory.shortBetsPosition(dataPos)
        setViewState(ViewState.Loaded(dataFactory.getViewItems()(arrayListOf())))
    }

    /**
     * Both filter toggles take the new Boolean, and after the factory updates they rebuild through
     * setViewState.
     */
    private fun onLiveFilterToggle(): (Boolean) -> Unit = dataFactory.toggleLiveFilter().curriedChain(setViewState())

    private fun onCashOutFilterToggle(): (Boolean) -> Unit = dataFactory.toggleCashOutFilter().curriedChain(setViewState())

    /**
     * The six callbacks are built anew on each call and handed to parseResponse. They carry
     * cashout clicks, the partial-cashout panel, delayed cashouts, cashout receipts and the bet
     * count back into this view model.
     */
    internal fun getOpenBetsObserver(): (OpenBetsModel) -> Unit {
        return {
            // Rebuilds the whole open-bets list on coroutineDispatcher, one rebuild at a time in the
            // order asked, so parsing, sorting and filtering run off the caller's thread and a rebuild
            // without live data never lands after a later one with it; LiveData is therefore only
            // written with postValue, never setValue. The factory keeps the model, so expand,
            // collapse and live-event updates can re-run this observer without a new request.
            viewModelScope.launch(rebuildDispatcher) {
                dataFactory.parseResponse(
                    getCashoutButtonClickCallback(),
                    getPartialButtonClickCallback(),
                    getDelayedCashoutCallback(),
                    getUpdatePartialCashoutModelReceiptCallback(),
                    getUpdatePartialCashoutModelCallback(),
                    getUpdateOpenBetsCountCallback()
                ).curriedChain(setViewState())(it)
            }
        }
    }

    /**
     * The rebuild is only launched, not awaited, so the refresh flag can turn false before the new
     * list is posted.
     */
    internal fun getRefreshBetsObserver(): (OpenBetsModel) -> Unit {
        return { data ->
            getOpenBetsObserver().curriedChain(setIsRefreshInProgress(false))(data)
        }
    }

    /**
     * An acknowledged cashout rebuilds the list and reports success with fundsFloored, using 0.0
     * when it is absent.
     */
    private fun getAcknowledgeCashoutBetObserver(): (OpenBetsModel) -> Unit {
        return {
            getOpenBetsObserver().invoke(it)
            onCashOutFinishLiveData.postValue(Pair(true, it.fundsFloored ?: 0.0))
        }
    }

    private fun fetchDataFromOpenBetsController(): (Int) -> Unit {
        return {
            // OpenBetsControllerCallback receives this view model, so the handling of the paged
            // response lives outside this class.
            disposable(openBetsController.response, OpenBetsControllerCallback(this))
            openBetsController.initRequest(currentPage = it)
            openBetsController.fetchData()
        }
    }

    /**
     * On an error the caller still gets exactly one callback, with an empty array, so it never
     * waits for data that will not come.
     */
    internal fun fetchLiveEventsAllData(
        liveBetContextIds: Set<Int>,
        callBack: (Array<OpenBetsLiveDataModel>) -> Unit,
    ) {
        eventsLiveController.initRequest(liveBetContextIds)
        disposableWithError(eventsLiveController.response, callBack) { callBack(emptyArray()) }
        eventsLiveController.fetchData()
    }

    internal fun initEventsLiveDataObservation(betcontextIds: Set<Int>) {
        // If there are no live events, only log it
        if (betcontextIds.isEmpty()) {
            PrintLogger.simpleLog("initEventsLiveDataObservation", "Empty LiveEventsBetcontextIds")
            return
        }

        // Clean previous live data
        eventLiveController.forEach {
            it.destroy()
        }
        eventLiveController.clear()

        // Start listening to event context signalR
        betcontextIds.forEach { betcontextId ->
            val controller = EventLiveDataController(betcontextId)
            eventLiveController.add(controller)
            disposable(controller.response, handleEventUpdates())
            controller.startSignalRObservation()
        }
    }

    /**
     * Each live update is merged into the factory and the stored model is rebuilt. Before the
     * first response the update is only kept in the factory.
     */
    private fun handleEventUpdates(): (OpenBetsLiveDataModel) -> Unit {
        return { liveDataModel ->
            dataFactory.updateEventLiveData()(liveDataModel)
            dataFactory.previousOpenModel?.let {
                getOpenBetsObserver()(it)
            }
        }
    }

    /**
     * The argument is ignored, so this can close any curried chain whatever the previous step
     * returns. It always rebuilds from the factory's current items.
     */
    private fun setViewState(): (Any?) -> Unit = {
        setViewState(ViewState.Loaded(dataFactory.getViewItems()(arrayListOf())))
    }

    /**
     * This pairs each button state with its handler. A tap in DEFAULT asks for confirmation, a tap
     * in CONFIRMATION submits the full cashout, and a tap in ERROR returns the button to DEFAULT.
     */
    private fun getCashoutButtonClickCallback(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {

        return listOf(
            isCashoutStateConfirmation() to onHandleCashoutStateConfirmation(),
            isCashoutStateDefault() to onHandleCashoutStateDefault(),
            isCashoutStateError() to onHandleCashoutStateError()
        ).pairConditionedCurriedChain()
    }

    /**
     * Posting the model opens the partial-cashout panel for that bet.
     */
    private fun getPartialButtonClickCallback(): (PartialCashoutModel) -> Unit {
        return {
            partialCashoutModelLiveData.postValue(it)
        }
    }

    /**
     * The delay value comes from parseResponse and is handed unchanged to fetchDataWithDelay. The
     * delayed response rebuilds the list.
     */
    private fun getDelayedCashoutCallback(): (Long) -> Unit {
        return {
            disposable(cashoutDelayController.getSingleResponse(), getOpenBetsObserver())
            cashoutDelayController.fetchDataWithDelay(it)
        }
    }

    /**
     * The bet's button state is marked done, the cashout is acknowledged after
     * ACKNOWLEDGE_CASHOUT_DELAY, and the acknowledgement reply both rebuilds the list and posts
     * the finish event.
     */
    private fun getUpdatePartialCashoutModelReceiptCallback(): (OpenBetItem) -> Unit {
        return {
            CashoutManager.done(it.id)
            disposable(acknowledgeCashoutController.getSingleResponse(), getAcknowledgeCashoutBetObserver())
            acknowledgeCashoutController.initRequest(it.id)
            acknowledgeCashoutController.fetchDataWithDelay(ACKNOWLEDGE_CASHOUT_DELAY)

            // The panel closes only if it belongs to this bet, so a receipt for bet 9 leaves an
            // open panel for bet 7 in place.
            if (partialCashoutModelLiveData.value?.openBetItemId == it.id)
                resetPartialBetItem()
        }
    }

    /**
     * Updates for other bets are dropped. Only the panel already open for the same openBetItemId
     * receives fresh values.
     */
    private fun getUpdatePartialCashoutModelCallback(): (PartialCashoutModel) -> Unit {
        return { newCashoutModel ->
            if (partialCashoutModelLiveData.value?.openBetItemId == newCashoutModel.openBetItemId)
                partialCashoutModelLiveData.postValue(newCashoutModel)
        }
    }

    private fun getUpdateOpenBetsCountCallback(): (Int) -> Unit {
        return {
            // This count is observed through observeBetCount and removed with
            // removeCountObservation.
            openBetsCountLiveData.postValue(it)
        }
    }


    /////////////////-----Curried-----/////////////////
    private fun onHandleCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit = { model ->
        CashoutManager.confirmation(model.first.id)
    }

    /**
     * The button is set to loading before the request, and the whole betAmount is sent, with 0.0
     * when it is null. The reply rebuilds the list.
     */
    private fun onHandleCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {
        return { model ->
            CashoutManager.loading(model.first.id)
            disposable(cashoutController.getSingleResponse(), getOpenBetsObserver())
            cashoutController.initRequest(
                model.first.id, model.first.betAmount ?: 0.0
            )
            cashoutController.fetchData()
        }
    }

    private fun onHandleCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit = {
        CashoutManager.default(it.first.id)
    }

    /**
     * The three tests compare ordinals, which for one enum is the same as comparing the constants.
     */
    private fun isCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean =
        { it.second.ordinal == CashoutStates.ERROR.ordinal }

    private fun isCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean =
        { it.second.ordinal == CashoutStates.CONFIRMATION.ordinal }

    private fun isCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates>) -> Boolean =
        { it.second.ordinal == CashoutStates.DEFAULT.ordinal }


    // Setters
    private fun setHasFetchedOnceUserBets(): (Unit) -> Unit = {
        NoviAccountStorage.shared.hasFetchedOnceUserBets = true
    }

    companion object {
        /**
         * Passed to fetchDataWithDelay for the cashout acknowledgement, so it is requested with no
         * added delay.
         */
        private const val ACKNOWLEDGE_CASHOUT_DELAY = 0L
    }

    /**
     * The update response rebuilds the list directly, without setting the loading or refresh
     * state.
     */
    internal fun fetchDataForUpdate(): (Unit) -> Unit {
        return {
            disposable(updateUserBetsController.response) { model -> getOpenBetsObserver()(model) }
            updateUserBetsController.fetchData()
        }
    }

    /**
     * The refresh response is handled by RefreshBetsCallback, which receives this view model.
     */
    override fun fetchDataForRefresh(): (Unit) -> Unit = {
        disposable(refreshUserBetsController.response, RefreshBetsCallback(this))
        refreshUserBetsController.fetchData()
    }
}
