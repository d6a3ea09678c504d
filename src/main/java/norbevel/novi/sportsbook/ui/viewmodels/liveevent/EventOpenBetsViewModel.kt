/*
 * Shows a sporting event's open bets and runs cashouts on them. fetchDataFor subscribes to the
 * open-bets controller and then requests the data. When some bets belong to live games, it first
 * loads those games' live data into dataFactory. Each response goes through getOpenBetsObserver,
 * which rebuilds the cells on the injected dispatcher with this view model's callbacks and posts
 * the resulting list. Cashout clicks are routed by CashoutManager state (default, confirmation,
 * error). Confirmed cashouts are acknowledged after a delay, and observers then get a finished
 * flag with the floored funds.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.round

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventAcknowledgeCashoutBetController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventQueryCahsoutDelayController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventRefreshUserBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventSubmitCashoutController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.EventUserOpenBetsController
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout.EventCancelAutoCashoutRulesContoller
import novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout.EventSubmitAutoCashoutRulesController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventLiveDataController
import novi.norbevel.library.sportsbook.controllers.userbets.livedata.EventsLiveDataController
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class EventOpenBetsViewModel(
    app: VelbetecApplication
    , private val coroutineDispatcher: CoroutineDispatcher
) : BaseViewModel(app), KoinComponent, SwipeToRefreshViewModelConformer {

    companion object {
        /**
         * Passed to fetchDataWithDelay when acknowledging a cashout; the unit is whatever that
         * controller method expects.
         */
        private const val ACKNOWLEDGE_CASHOUT_DELAY = 2L
    }

    /**
     * Starts false; getRefreshBetsObserver sets it back to false after a refresh response has been
     * rendered.
     */
    override val isRefreshInProgressLiveData = MutableLiveData(false)
    // Observable for partial cashout
    private var partialCashoutModelLiveData = MutableLiveData<PartialCashoutModel>()

    // Observable for openBets
    private var openBetsCountLiveData = MutableLiveData<Int>()
    // Observe cashout finishes
    private var onCashOutFinishLiveData = MutableLiveData<Pair<Boolean, Double>>()

    // Bet Controllers
    private val openBetsController by lazy { EventUserOpenBetsController() }
    /**
     * The lazy controllers are built on first use, and onCleared and stopSignalRObservation later
     * release them.
     */
    private val cashoutController by lazy { EventSubmitCashoutController() }
    private val cashoutDelayController by lazy { EventQueryCahsoutDelayController() }
    private val acknowledgeCashoutController by lazy { EventAcknowledgeCashoutBetController() }
    private val refreshUserBetsController by lazy { EventRefreshUserBetsController() }

    //LiveEvents Controller
    private val eventsLiveController by lazy { EventsLiveDataController() }
    /**
     * Holds one controller per live event id from the latest initEventsLiveDataObservation call;
     * that call destroys and replaces the previous set.
     */
    private val eventLiveController = mutableListOf<EventLiveDataController>()

    /**
     * A single placeholder bet cell, used as the list shown while loading.
     */
    override val loadingData: List<Any> get() = listOf(LoadingBetBinderModel())

    // Data Factory
    val dataFactory: EventOpenBetsDataFactory by inject()

    /**
     * Releases the five bet controllers, then stops hub observation, which also destroys the
     * per-event controllers and clears the factory's live data map.
     */
    override fun onCleared() {
        super.onCleared()
        openBetsController.destroy()
        cashoutController.destroy()
        cashoutDelayController.destroy()
        acknowledgeCashoutController.destroy()
        refreshUserBetsController.destroy()
        stopSignalRObservation()
    }

    /**
     * Only the count and cashout-finish streams are detached here; the partial cashout stream
     * keeps its observers until observePartialCashoutModelLiveData replaces it.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        openBetsCountLiveData.removeObservers(owner)
        onCashOutFinishLiveData.removeObservers(owner)
    }

    // Base Override Function
    override fun setErrorViewState(): (Throwable?) -> Throwable? = super.setErrorViewState().curriedChain { it?.let(onRefreshError()) }

    /**
     * Puts the view into the loading state first, then runs the fetch with the same betContextId.
     */
    fun fetchDataFor(betContextId: Int) {
        setIsViewStateLoading<Int>().curriedChain(fetchDataFromOpenBetsController())(betContextId)
    }

    // Expand item for accumulators and betBuilders
    fun accumulatorExpandToggle(): (EventAccumulatorBinderModel) -> Unit =
        { model: EventAccumulatorBinderModel ->
            val id = model.id
            dataFactory.accumulatorExpandStateToggle()(id)
            if (dataFactory.getPreviousOpenModel() != null)
                getOpenBetsObserver()(dataFactory.getPreviousOpenModel()!!)
        }

    /**
     * Bet builders reuse the accumulator expand map, so their ids share one toggle state; the last
     * known model is re-rendered so the change shows at once.
     */
    fun betbuilderExpandToggle(): (EventBetBuilderBinderModel) -> Unit =
        { model: EventBetBuilderBinderModel ->
            val id = model.id
            dataFactory.accumulatorExpandStateToggle()(id) // same expand state is used
            if (dataFactory.getPreviousOpenModel() != null)
                getOpenBetsObserver()(dataFactory.getPreviousOpenModel()!!)
        }

    // region Observe-Reset-Stop Calls
    fun observePartialCashoutModelLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<in PartialCashoutModel?>) {
        // A new LiveData is made on every call, so earlier observers and any earlier value are
        // dropped, and a new observer never gets a stale partial cashout.
        partialCashoutModelLiveData = MutableLiveData()
        partialCashoutModelLiveData.observe(lifecycleOwner, observer)
    }

    fun observeBetCount(lifecycleOwner: LifecycleOwner, observer: Observer<Int>) {
        // Replaced for the same reason: each call starts a fresh stream with no earlier count.
        openBetsCountLiveData = MutableLiveData()
        openBetsCountLiveData.observe(lifecycleOwner, observer)
    }

    fun observeCashoutFinishLiveData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, Double>>) {
        // Fresh stream per call, so a finish posted before observation is not replayed.
        onCashOutFinishLiveData = MutableLiveData()
        onCashOutFinishLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * Detaches the five bet controllers from the hub and destroys the per-event controllers. It
     * also clears the live data that dataFactory merged into the bets.
     */
    fun stopSignalRObservation() {
        openBetsController.stopSignalRObservation()
        cashoutController.stopSignalRObservation()
        cashoutDelayController.stopSignalRObservation()
        acknowledgeCashoutController.stopSignalRObservation()
        refreshUserBetsController.stopSignalRObservation()
        // destroy event bet controllers
        eventLiveController.forEach { it.destroy() }
        dataFactory.clearLiveDataMap()
    }

    /**
     * The empty Loaded list is posted before the factory is reset.
     */
    override fun resetData() {
        clearList()
        dataFactory.reset()
    }

    /**
     * Besides the data reset, this swaps dataStream for a new LiveData, so observers of the old
     * stream receive nothing more.
     */
    fun onDestroyReset() {
        resetData()
        openBetsController.resetObserver()
        dataStream = MutableLiveData()
    }

    fun clearList() {
        setViewState(ViewState.Loaded(arrayListOf<Any>()))
    }

    // endregion

    // region Cashout RULES SUBMISSION BLOCK
    fun submitRule(model: SubmitAutoCashOutRulesModel?, errorCallback: () -> Unit) {
        // A null model or one without either limit makes no request and does not call
        // errorCallback. A model with only one of the two limits set is still sent.
        if (model == null)
            return
        if (model.autoCashoutLowerLimit == null && model.autoCashoutUpperLimit == null)
            return
        // A new controller is made on each call, so every rule submission has its own response
        // stream.
        val contoller = EventSubmitAutoCashoutRulesController()
        val response = contoller.response
        val callback: (SubmitAutoCashOutRuleResponse) -> Unit = { response ->
            if (response.isSuccessful) {
                // On success the bets are refreshed and the partial cashout panel is closed by
                // posting null.
                refresh()(Unit)
                resetPartialBetItem()
            } else {
                errorCallback()
            }
        }

        // Any earlier subscription stored under this stream's hash key is disposed before the new
        // one is stored, so two subscriptions to the same stream never stack.
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe(callback)
        // The upper and lower limits are passed as given, so either may be null.
        contoller.initRequest(
            model.ticketId.toString(),
            model.autoCashoutUpperLimit,
            model.autoCashoutLowerLimit
        )
        contoller.fetchData()
    }

    /**
     * Works like submitRule, but takes only the ticket id and has no null guards.
     */
    fun cancelRule(ticketId: String, errorCallback: () -> Unit) {
        val contoller = EventCancelAutoCashoutRulesContoller()
        val response = contoller.response
        val callback: (CancelAutoCashOutRuleResponse) -> Unit = { response ->
            if (response.isSuccessful) {
                refresh()(Unit)
                resetPartialBetItem()
            } else {
                errorCallback()
            }
        }

        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe(callback)
        contoller.initRequest(
            ticketId
        )
        contoller.fetchData()
    }

    // endregion

    // region Main PartialCashout Submission + Cashout Confirmation

    fun submitPartialRule(data: SubmitPartialRuleModel?) {
        // Returns without a request if the model, its amount or its bet id is null.
        if (data == null || data.userAmount == null)
            return
        if (data.userBetId == null)
            return

        // This uses the shared cashout controller's response stream; the full-cashout confirmation
        // path subscribes to the same controller through getSingleResponse.
        val response = cashoutController.response

        with(getOpenBetsObserver()) {
            disposables[response.hashCode().toString()]?.dispose()
            disposables[response.hashCode().toString()] = response.subscribe(this)
        }

        // The amount is rounded to two decimal places with the round extension before it is sent.
        cashoutController.initRequest(data.userBetId!!, data.userAmount!!.round(2))
        cashoutController.fetchData()
    }

    /**
     * Posting null tells the observer that no bet is in partial cashout any more; it is used after
     * rule changes and after an acknowledged cashout of the same bet.
     */
    fun resetPartialBetItem() = partialCashoutModelLiveData.postValue(null)

    // endregion

    // region Local Helper Functions

    internal fun getOpenBetsObserver(): (OpenBetsModel) -> Unit {
        // Each model is handled in its own coroutine on the constructor's dispatcher, in
        // viewModelScope, so the work stops when the view model is cleared.
        return { viewModelScope.launch(coroutineDispatcher) { openBetsObserverCoroutine(it) } }
    }

    /**
     * Rebuilds the open bet cells from the model with this view model's callbacks and posts the
     * new list.
     */
    private fun openBetsObserverCoroutine(model: OpenBetsModel) {
        // parseResponse receives the six callbacks the cells need: the cashout click, the partial
        // click, the delayed query, the receipt, the partial update and the count update.
        dataFactory.parseResponse(
            getCashoutButtonClickCallback(),
            getPartialButtonClickCallback(),
            getDelayedCashoutCallback(),
            getUpdatePartialCashoutModelReceiptCallback(),
            getUpdatePartialCashoutModelCallback(),
            getUpdateOpenBetsCountCallback()
        )(model)
        // The model argument is ignored; the items are read back from dataFactory after parsing.
        setViewState()(model)
    }

    private fun getRefreshBetsObserver(): (OpenBetsModel) -> Unit {
        // The refresh flag is reset only after the model has gone to the open-bets observer.
        return { data -> getOpenBetsObserver().curriedChain(setIsRefreshInProgress(false))(data) }
    }

    // endregion

    // region Cashout Confirmation Helpers Block

    private fun getAcknowledgeCashoutBetObserver(): (OpenBetsModel) -> Unit {
        // Renders the model first, then reports success with fundsFloored, or 0.0 when it is null.
        return { innerModel ->
            getOpenBetsObserver()(innerModel)
            onCashOutFinishLiveData.postValue(Pair(true, innerModel.fundsFloored ?: 0.0))
        }
    }

    // endregion

    // region Refresh Block

    /**
     * Fetch open bets data
     */
    override fun fetchDataForRefresh(): (Unit) -> Unit = {
        val response = refreshUserBetsController.response

        with(getRefreshBetsObserver()) {
            disposables[response.hashCode().toString()]?.dispose()
            disposables[response.hashCode().toString()] = response.subscribe(this)
        }

        refreshUserBetsController.fetchData()
    }

    // endregion

    // region Initial Fetch & Response Handlers

    /**
     * Fetch EventBets
     *
     * This function fetches the open bets of a betting contextId.
     */
    private fun fetchDataFromOpenBetsController(): (betContextId: Int) -> Unit {
        // Every call subscribes again under the response's hash key, disposing the earlier
        // subscription, and then starts a new request for the given context id.
        return { betContextId ->
            val response = openBetsController.response
            val openBetsObserver: (OpenBetsModel) -> Unit =
                { model ->
                    val liveGamesBetContextIds = dataFactory.getLiveGamesBetContextId()(model)
                    if (liveGamesBetContextIds.isEmpty()) {
                        // With no live games, the bets are rendered at once and any live data left
                        // from an earlier fetch is cleared.
                        getOpenBetsObserver()(model)
                        dataFactory.clearLiveDataMap()
                    } else {
                        // With live games, the bets are rendered only after each live data item
                        // has been merged, so the cells show the game state.
                        val liveEventsCallBack: (Array<OpenBetsLiveDataModel>) -> Unit = { liveData ->
                            liveData.forEach { dataFactory.updateEventLiveData()(it) }
                            getOpenBetsObserver()(model)
                        }
                        fetchLiveEventsAllData(
                            liveGamesBetContextIds,
                            liveEventsCallBack
                        )
                    }
                }

            with(openBetsObserver) {
                disposables[response.hashCode().toString()]?.dispose()
                disposables[response.hashCode()
                    .toString()] =
                    response.subscribe(this)
            }

            // The subscription is made before the request starts so the first response is not
            // missed; the controller also pushes the hub's updates of these bets into it.
            openBetsController.initRequest(betContextId)
            // Each hub update of these bets takes the same path, so live data is fetched again
            // whenever a model arrives that holds live games.
            openBetsController.fetchData()
        }
    }


    /**
     * Fetch live events bet context Id
     *
     * This function fetches list of events status that are available for a betting contextId.
     *
     * @param liveBetContextIds list of all events betcontext ID
     */
    internal fun fetchLiveEventsAllData(liveBetContextIds: Set<Int>, callBack: (data: Array<OpenBetsLiveDataModel>) -> Unit) {
        // The request is set up before the subscription; fetchData, which actually starts it, runs
        // last.
        eventsLiveController.initRequest(liveBetContextIds)
        val response = eventsLiveController.response

        // on failure continue without live data
        val fetchCallBack: (Throwable) -> Unit = { callBack(emptyArray()) }

        // The success path passes the array through; the error path passes an empty array, so the
        // caller still renders the bets without live data.
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] =
            response.subscribe(
                { callBack(it) },
                { error -> fetchCallBack(error) }
            )

        eventsLiveController.fetchData()
    }

    /**
     * Start Observing EventsLiveData
     *
     * This function starts listening for "events" updates using the signalR hub.
     */
    internal fun initEventsLiveDataObservation() {
        // The ids come from dataFactory, so this only has effect after a response has been parsed.
        // An empty set returns early and keeps any controllers already running.
        val eventsToObserve = dataFactory.getLiveEventsBetcontextIds()
        if (eventsToObserve.isEmpty())
            return

        // events observer exists, stop observation first
        eventLiveController.forEach { it.destroy() }
        eventLiveController.clear()

        for (eventId in eventsToObserve) {
            val controller = EventLiveDataController(eventId)
            eventLiveController.add(controller)
            val localEventUpdateObserver = controller.response

            // Each event controller has its own response, so each gets its own key in disposables.
            disposables[localEventUpdateObserver.hashCode().toString()]?.dispose()
            disposables[localEventUpdateObserver.hashCode().toString()] =
                localEventUpdateObserver.subscribe(handleEventUpdates())

            // Observation starts only after the subscription, so no update arrives unheard.
            controller.startSignalRObservation()
        }
    }

    private fun handleEventUpdates(): (OpenBetsLiveDataModel) -> Unit {
        // Each hub update is merged into the factory. The last open-bets model is then
        // re-rendered; before any model exists the update is only stored.
        return { eventUpdate ->
            dataFactory.updateEventLiveData()(eventUpdate)
            val previousModel = dataFactory.getPreviousOpenModel()
            previousModel?.let(getOpenBetsObserver())
        }
    }

    // endregion

    // region CallBacks Exposed To Recycler

    /**
     *  Update the viewstate
     *
     *  This update the viewState with the correct items.
     * */
    internal fun setViewState(): (Any) -> Unit {
        // A fresh ArrayList is handed to getViewItems on each call, and the result replaces the
        // whole list.
        return { setViewState(ViewState.Loaded(dataFactory.getViewItems()(arrayListOf()))) }
    }

    /**
     *  CashoutButton callback
     *
     *  Dispatches the click to the handler matching the cashout state.
     */
    internal fun getCashoutButtonClickCallback(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit {
        // Pairs each state predicate with its handler. A null state satisfies none of the three
        // predicates.
        return listOf(
            Pair(isCashoutStateConfirmation(), onHandleCashoutStateConfirmation()),
            Pair(isCashoutStateDefault(), onHandleCashoutStateDefault()),
            Pair(isCashoutStateError(), onHandleCashoutStateError())
        ).pairConditionedCurriedChain()
    }

    /**
     * SUB PARTIAL CASHOUT Button callback
     *
     *  This is the partial cashout button.
     *  Posts the chosen model  to the partial liveData
     */
    internal fun getPartialButtonClickCallback(): (PartialCashoutModel) -> Unit {
        // Opens the partial cashout panel for this model by posting it to the partial stream.
        return { model -> partialCashoutModelLiveData.postValue(model) }
    }

    /**
     * Delay used for cashout callbacks
     *
     *  Queries the cashout again after the given delay
     */
    internal fun getDelayedCashoutCallback(): (Long) -> Unit {
        // Subscribes to a single response of the delay controller before scheduling the query,
        // then renders the model that comes back.
        return { delay ->
            val singleResponse = cashoutDelayController.getSingleResponse()

            with(getOpenBetsObserver()) {
                disposables[singleResponse.hashCode().toString()]?.dispose()
                disposables[singleResponse.hashCode()
                    .toString()] =
                    singleResponse.subscribe(this)
            }

            cashoutDelayController.fetchDataWithDelay(delay)
        }
    }

    /**
     * Aknowledge cashout
     *
     * Use this to aknowledge a cashout has been confirmed
     */
    internal fun getUpdatePartialCashoutModelReceiptCallback(): (OpenBetItem) -> Unit {
        // Marks the bet as done in CashoutManager before the acknowledge request is sent.
        return { model ->
            CashoutManager.done(model.id)

            val singleResponse = acknowledgeCashoutController.getSingleResponse()

            with(getAcknowledgeCashoutBetObserver()) {
                disposables[singleResponse.hashCode().toString()]?.dispose()
                disposables[singleResponse.hashCode()
                    .toString()] =
                    singleResponse.subscribe(this)
            }

            // The acknowledge request is sent after ACKNOWLEDGE_CASHOUT_DELAY; its reply is
            // rendered and posted as a finished cashout.
            acknowledgeCashoutController.initRequest(model.id)
            acknowledgeCashoutController.fetchDataWithDelay(ACKNOWLEDGE_CASHOUT_DELAY)
            // Closes the partial panel only when it is showing this same bet; a panel open for
            // another bet stays.
            if (partialCashoutModelLiveData.value?.openBetItemId == model.id)
                resetPartialBetItem()
        }
    }

    /**
     * Update partial cashout
     *
     * This updates the new values of the model that is being cashed out
     */
    internal fun getUpdatePartialCashoutModelCallback(): (PartialCashoutModel) -> Unit {
        // Updates only the bet that is open in the panel. For example, with the panel on bet 7, an
        // update for bet 9 is dropped, and with no panel open nothing is posted.
        return { newCashoutModel ->
            if (partialCashoutModelLiveData.value?.openBetItemId == newCashoutModel.openBetItemId) {
                partialCashoutModelLiveData.postValue(newCashoutModel)
            }
        }
    }

    /**
     * Update open bet count
     *
     * Posts the count of open bets.
     */
    internal fun getUpdateOpenBetsCountCallback() = { count: Int ->
        openBetsCountLiveData.postValue(count)
    }

    // endregion

    // region  Event Recycler Callback Helpers

    // region CASHOUT FUNCTIONS

    // region Cashout State Callbacks

    /**
     * Cashout State Default
     *
     * Handle state-based events when is in "default" state
     */
    private fun onHandleCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit {
        // A first click in the default state only moves the bet to confirmation; no request is
        // sent.
        return { innerModel -> CashoutManager.confirmation(innerModel.first.id) }
    }

    /**
     * Cashout State Confirmtion
     *
     * Handle state-based events when is in "confirmation" state
     */
    private fun onHandleCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit {
        // The second click sets the bet to loading, subscribes to a single cashout response, then
        // submits the full bet amount, or 0.0 when the amount is null.
        return { innerModel ->
            with(innerModel.first)
            {
                CashoutManager.loading(this.id)
                val response = cashoutController.getSingleResponse()

                with(getOpenBetsObserver()) {
                    disposables[response.hashCode().toString()]?.dispose()
                    disposables[response.hashCode().toString()] = response.subscribe(this)
                }

                cashoutController.initRequest(
                    this.id,
                    this.betAmount ?: 0.0
                )

                cashoutController.fetchData()
            }
        }
    }

    /**
     * Cashout State Error
     *
     * Handle state-based events when is in "Error" state
     */
    private fun onHandleCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Unit {
        // A click on a bet in the error state returns it to default, so the next click asks for
        // confirmation again.
        return { innerModel ->
            with(innerModel.first)
            {
                CashoutManager.default(this.id)
            }
        }
    }

    // endregion

    // region Cashout State Predicates

    private fun isCashoutStateError(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Boolean {
        // Each predicate compares only the state half of the pair; the click model is not read.
        return { it.second == CashoutStates.ERROR }
    }

    /**
     * CONFIRMATION selects the handler that submits the cashout.
     */
    private fun isCashoutStateConfirmation(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Boolean {
        return { it.second == CashoutStates.CONFIRMATION }
    }

    private fun isCashoutStateDefault(): (Pair<CashoutButtonClickModel, CashoutStates?>) -> Boolean {
        // DEFAULT selects the handler that moves the bet to confirmation.
        return { it.second == CashoutStates.DEFAULT }
    }

    // endregion

    //endregion

    // endregion
}
