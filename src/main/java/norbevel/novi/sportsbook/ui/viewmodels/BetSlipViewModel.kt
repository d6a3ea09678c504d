/*
 * Connects the shared BetSlipManager bet slip to the screen and forwards the user's actions back
 * to it. initializeBetslipManager subscribes to the manager's model stream, and each model is
 * handled by onSuccess. onSuccess works out the mode (Delayed, Error or BetReferral, Receipt),
 * caches the model in localData and calls postData. postData converts the cached model through
 * dataFactory on the IO dispatcher, adding local UI flags such as expanded rows and the
 * notification switch, and publishes the result as viewState and through LiveData. Actions like
 * selecting, staking and submitting go to BetSlipManager, and some also call postData at once to
 * redraw from the cached model. Bet builder and notification requests go through controllers whose
 * responses update the session context id, the mode and the notification switch.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetSlipRow
import norbevel.novi.sportsbook.models.UiMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.BetBuilderController
import novi.norbevel.library.account.controllers.betslipNotification.NotificationSubscribeController
import novi.norbevel.library.account.controllers.betslipNotification.NotificationUnSubscribeController
import novi.norbevel.library.account.models.BetSlipOddChange
import novi.norbevel.library.account.models.NotificationSubscribeResponse
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.events.BetPlacementRejectionType
import novi.norbevel.library.sportsbook.internal.models.events.BetRejectionHandlingOption
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItemRejection
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMode
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

class BetSlipViewModel(application: VelbetecApplication, private val dataFactory: BetSlipDataFactory) : BaseViewModel(application) {
    /**
     * Timer that asks the manager to re-query a Delayed bet slip once the retry delay has passed;
     * onSuccess disposes the old timer before starting a new one.
     */
    private var disposableQueryDelayed: Disposable? = null
    private var disposableBetSlip: Disposable? = null
    private var disposableMaxBets: Disposable? = null
    /**
     * Passed to convertBetSlip on every postData; changed only by onExpandMultiples.
     */
    private var expandSystems = false
    /**
     * Set when a bet is submitted and cleared by onSuccess as soon as the mode is anything other
     * than Delayed, so it lasts only while the submission is pending.
     */
    private var hideExtraMessage = false
    /**
     * The last model received in onSuccess. While it is null, postData, submitBetSlip,
     * betslipErrorCount and the referral helpers have nothing to work on.
     */
    private var localData: BetSlipModel? = null
    /**
     * Created by observeSheetState and observeForceSheetState, which must run before postData
     * tries to raise the sheet, before setBetSlipState, and before stopObservation touches either
     * field.
     */
    private lateinit var streamSheetState: MutableLiveData<BetSlipSheetState>
    private lateinit var forceSheetState: MutableLiveData<BetSlipSheetState>
    /**
     * Context of the bet whose stake keyboard is expanded; null means none is expanded. Cleared by
     * clearBetSlip.
     */
    private var expandedKeyboardBetContext: String? = null
    private var betBuilderDisposable: Disposable? = null
    private var betBuilderSingleDisposable: Disposable? = null
    private var betBuilderResetDisposable: Disposable? = null
    private var betBuilderObserveResetDisposable: Disposable? = null
    /**
     * Notification switch shown in the bet slip: set from alert responses in handleAlertResponse
     * and reset to false whenever submit is pressed.
     */
    private var betSlipSubscriberSwitchValue: Boolean = false

    /**
     * Number of seconds the delayed re-query timer waits, because the timer is built with
     * TimeUnit.SECONDS.
     */
    var betslipDelayTime: Long = 0
        private set

    var newFunds: Double = 0.toDouble()
        private set

    var newWithdrawableFunds: Double = 0.toDouble()
        private set

    var isReferralPending: Boolean = false
        private set

    /**
     * Taken from the model's mode in onSuccess, except that Error is replaced by BetReferral when
     * checkForBetReferral matches.
     */
    var betslipStatus: BetSlipMode = BetSlipMode.Empty
        private set

    /**
     * Refreshed from the model on every postData, and can also be set by updateChangedOdds or
     * reset by resetOddChange.
     */
    var oddChange: BetSlipOddChange = BetSlipOddChange.None
        private set

    /**
     * Recomputed at the end of every postData from the cached model and its converted rows.
     */
    var shouldShowShare: Boolean = true
        private set

    /**
     * Ids of receipts the user has expanded; expandReceipt adds or removes an id, and clearBetSlip
     * and toggleKeepSelections empty it.
     */
    private val expandReceipt = mutableSetOf<String>()
    /**
     * Composite ids of the current single selections, posted by handleBetsIds after each model.
     */
    private val betsSlipItems = MutableLiveData<Set<String>>()
    private val betsSlipError = MutableLiveData<UiMessage>()
    private var betBuilderMode = BetBuilderModeState.BET_BUILDER_OFF
    private var compositeDisposable = CompositeDisposable()
    private var betSlipBetBuilderError = MutableLiveData<String>()
    private val betBuilderController by lazy { BetBuilderController() }
    private val notificationSubscribeController by lazy { NotificationSubscribeController() }
    private val notificationUnSubscribeController by lazy { NotificationUnSubscribeController() }


    /**
     * The LiveData fields declared as var are replaced by their observe methods, so an observer
     * attached to an earlier instance stops getting updates.
     */
    private var betBuilderAlertOptions = MutableLiveData<Pair<String, Double>>()
    private var betBuilderResetMessage = MutableLiveData<Int>()

    private var oddChangeMutableLiveData = MutableLiveData<Boolean>()
    private var betBuilderEventUpdate = MutableLiveData<Int?>()
    private var betSlipSubSubscriberErrorData = MutableLiveData<Boolean>()


    /**
     * Does nothing for an empty id list. Otherwise it pairs two complementary tests on the Boolean
     * with the subscribe and unsubscribe handlers and passes alertData into the chain built from
     * these pairs.
     */
    val turnOnOffNotification: (Pair<List<Int>, Boolean>) -> Unit = { alertData ->
        if (alertData.first.isNotEmpty()) {
            val notificationOn: (Pair<List<Int>, Boolean>) -> Boolean = { it.second }
            val notificationOff: (Pair<List<Int>, Boolean>) -> Boolean = { !it.second }
            mutableListOf(
                notificationOn to turnOnNotification,
                notificationOff to turnOffNotification
            ).pairConditionedCurriedChain()(alertData)
        }
    }

    /**
     * Registers the response handlers before sending the request. A response makes the switch
     * follow its success flag, and an error leaves the switch off.
     */
    private val turnOnNotification: (Pair<List<Int>, Boolean>) -> Unit = { alertData ->
        disposableWithError(
                notificationSubscribeController.response,
                { handleAlertResponse()(it to it.success) },
                { handleAlertResponse()(Pair(null, false)) }
            )
        notificationSubscribeController.initRequest(
            alertData.first,
            NoviAccountStorage.shared.autoLoginToken ?: "",
            LocalStorage.user.getDeviceId()
        )
        notificationSubscribeController.fetchData()
    }

    /**
     * The switch value is the inverse of the response's success flag, so a successful unsubscribe
     * turns it off. An error leaves the switch on, because the subscription is assumed to still be
     * in place.
     */
    private val turnOffNotification: (Pair<List<Int>, Boolean>) -> Unit = { alertData ->
        disposableWithError(
                notificationUnSubscribeController.response,
                { handleAlertResponse()(it to !it.success) },
                { handleAlertResponse()(Pair(null, true)) }
            )
        notificationUnSubscribeController.initRequest(
            alertData.first
        )
        notificationUnSubscribeController.fetchData()
    }


    /**
     * Runs conversion on Dispatchers.IO, which is why it uses postValue rather than setValue.
     * Because && binds tighter than ||, the data counts as a referral in two cases: the mode is
     * BetReferral, or the mode is Delayed and a referral is pending.
     */
    override fun postData() {
        viewModelScope.launch(Dispatchers.IO) {
            localData?.let {
                val isReferral = betslipStatus == BetSlipMode.BetReferral || betslipStatus == BetSlipMode.Delayed && isReferralPending
                val data = dataFactory.convertBetSlip(
                    it,
                    expandedKeyboardBetContext,
                    expandSystems,
                    expandReceipt,
                    isReferral,
                    hideExtraMessage,
                    betSlipSubscriberSwitchValue
                )
                // The bet builder message is posted only while the sheet is not open and the
                // manager reports a toggled bet builder item.
                if (BetSlipManager.sheetState != BetSlipSheetState.OPEN &&
                    BetSlipManager.getIfToggledBetBuilderItem()) {
                    betSlipBetBuilderError.postValue(dataFactory.fetchBetBuilderMessage(it))
                }
                oddChange = it.getChangedOdds()
                oddChangeMutableLiveData.postValue(oddChange != BetSlipOddChange.None)
                // Opening the sheet needs streamSheetState, so observeSheetState must already have
                // run.
                if (dataFactory.shouldRaiseBetSlip(data?.listOfBets)) {
                    streamSheetState.postValue(BetSlipSheetState.OPEN)
                }
                viewState = ViewState.Loaded(data)
                shouldShowShare = shouldShowShareAction(it, data)
            }
        }
    }

    /**
     * Checks are made in this order. With a bet builder context id, exactly one selection gives
     * false and more than one gives true. Without one, the result is true only if the converted
     * rows contain a selected BetSlipBetModel. For example, 3 selections in context 42 give true,
     * while no context and no selected row (or a null result) give false.
     */
    private fun shouldShowShareAction(data: BetSlipModel, result: BetSlipResults?): Boolean {
        val isBetBuilderBetSlipModel = data.selections?.items?.size == 1
                && NoviAccountStorage.shared.userSession?.betBuilderBetContextId != null

        val isBetBuilderBetSlipModelWithoutLimitedBetError = (data.selections?.items?.size ?: 0) > 1
                && NoviAccountStorage.shared.userSession?.betBuilderBetContextId != null

        val isWithoutDataOrNoShareCount = result?.listOfBets?.any { it is BetSlipBetModel && it.isSelected } == true

        return if (isBetBuilderBetSlipModel)
            false
        else if (isBetBuilderBetSlipModelWithoutLimitedBetError)
            true
        else
            isWithoutDataOrNoShareCount
    }

    /**
     * Detaches every LiveData from this owner and clears compositeDisposable. The Rx subscriptions
     * held in their own fields stay active; disposeBetSlipManager ends some of them.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        betsSlipItems.removeObservers(owner)
        betsSlipError.removeObservers(owner)
        streamSheetState.removeObservers(owner)
        betSlipBetBuilderError.removeObservers(owner)
        betBuilderAlertOptions.removeObservers(owner)
        betBuilderResetMessage.removeObservers(owner)
        oddChangeMutableLiveData.removeObservers(owner)
        betBuilderEventUpdate.removeObservers(owner)
        betSlipSubSubscriberErrorData.removeObservers(owner)
        forceSheetState.removeObservers(owner)
        compositeDisposable.clear()
    }

    /**
     * Starts the manager's observation, turns each max-bets event into an error message, and sends
     * every bet slip model to onSuccess. The previous bet slip subscription is disposed first so
     * that repeated calls do not deliver each model twice.
     */
    fun initializeBetslipManager() {
        BetSlipManager.observe()
        disposableMaxBets = BetSlipManager.streamMaxBets.subscribe {
            betsSlipError.postValue(UiMessage(R.string.betslip_max_bets))
        }
        disposableBetSlip?.dispose()
        disposableBetSlip = BetSlipManager.streamBetSlipModel.subscribe { onSuccess(it) }
    }

    /**
     * Creates a fresh LiveData for this observer. Only reset events carrying true post the
     * unsupported-event message.
     */
    fun betBuilderResetActionObservation(owner: LifecycleOwner, observer: Observer<Int>) {
        betBuilderResetMessage = MutableLiveData()
        betBuilderResetMessage.observe(owner, observer)
        betBuilderResetDisposable = BetSlipManager
            .betBuilderReset
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!it) return@subscribe
                betBuilderResetMessage.postValue(R.string.beb_builder_unsupported_event)
            }
    }

    /**
     * Forwards each bet builder alert pair from the manager to the observer on a fresh LiveData.
     */
    fun betBuilderAlertObservation(owner: LifecycleOwner, observer: Observer<Pair<String, Double>>) {
        betBuilderAlertOptions = MutableLiveData()
        betBuilderAlertOptions.observe(owner, observer)
        betBuilderDisposable = BetSlipManager
            .streamBetBuilder
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                betBuilderAlertOptions.postValue(it)
            }
    }

    /**
     * Sends null when isActive is true and the event id otherwise. betBuilderUpdate(false) clears
     * the bet slip before the returned context id is applied, and only then does the callback run.
     */
    fun toggleBetBuilder(isActive: Boolean, eventID: Int?, callBack: (() -> Unit)? = null) {
        disposable(betBuilderController.response) { resp ->
                betBuilderUpdate(false)(resp.betBuilderBetContextId)
                callBack?.invoke()
            }
        betBuilderController.initRequest(
            if (isActive) null else eventID
        )
        betBuilderController.fetchData()
    }

    /**
     * Uses a new controller for each call and disposes the previous subscription, so only the
     * latest response is handled. betBuilderUpdate(true) keeps the current selections.
     */
    fun singleToggleBetBuilder(eventID: Int?, callBack: (() -> Unit)? = null) {
        betBuilderSingleDisposable?.dispose()
        val betBuilderController = BetBuilderController()
        betBuilderSingleDisposable = betBuilderController
            .response
            .subscribe { resp ->
                betBuilderUpdate(true)(resp.betBuilderBetContextId)
                callBack?.invoke()
            }
        betBuilderController.initRequest(
            eventID
        )
        betBuilderController.fetchData()
    }

    /**
     * Every reset emission, whether true or false, re-runs toggleBetBuilder with isActive true,
     * which sends a null event id. Only one such subscription is kept at a time.
     */
    fun observeResetBetBuilder(eventId: Int) {
        disposable {
            betBuilderObserveResetDisposable?.dispose()
            BetSlipManager
                .betBuilderReset
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    toggleBetBuilder(true, eventId)
                }
                .also { betBuilderObserveResetDisposable = it }
        }
    }

    /**
     * Turns the mode off locally and posts 0 instead of null to bet builder observers; it sends no
     * request.
     */
    fun forceUncheckBetBuilder() {
        betBuilderMode = BetBuilderModeState.BET_BUILDER_OFF
        betBuilderEventUpdate.postValue(0)
    }

    /**
     * Curried so that response handlers can pass the context id. For example, id 17 with
     * withOutClearing false clears the bet slip, sets the mode ON, stores 17 in the session,
     * starts the manager's subscription for 17 and posts 17. A null id sets the mode OFF and
     * clears the subscription instead.
     */
    private fun betBuilderUpdate(withOutClearing: Boolean? = false) = { id: Int? ->
        betBuilderMode = id?.let { BetBuilderModeState.BET_BUILDER_ON } ?: BetBuilderModeState.BET_BUILDER_OFF
        if (withOutClearing != true)
            BetSlipManager.clear()
        NoviAccountStorage.shared.userSession?.betBuilderBetContextId = id
        id?.apply {
            BetSlipManager.observeBetBuilderSubscription(
                NoviAccountStorage.shared.userSession?.betBuilderBetContextId
            )
        } ?: BetSlipManager.clearBetBuilderSubscription()
        betBuilderEventUpdate.postValue(id)
    }

    /**
     * Posts the response's success flag, as passed in by handleAlertResponse.
     */
    private fun betSlipSubSubscriberError(value: Boolean) {
        betSlipSubSubscriberErrorData.postValue(value)
    }

    /**
     * Marks bet builder as pending and then asks the base class to post data.
     */
    fun enterPendingMode() {
        betBuilderMode = BetBuilderModeState.PENDING_MODE
        postData(0)
    }

    /**
     * Stops the manager and the bet slip, max bets and bet builder subscriptions started by the
     * methods above.
     */
    fun disposeBetSlipManager() {
        BetSlipManager.dispose()
        disposableMaxBets?.dispose()
        betBuilderDisposable?.dispose()
        betBuilderResetDisposable?.dispose()
        disposableBetSlip?.dispose()
    }

    val isEmpty: Boolean
        get() = betslipStatus == BetSlipMode.Empty

    fun getBetSlipModel() {
        postData()
    }

    fun setClosedBetslipState() {
        BetSlipManager.setClosedBetslipState()
    }

    fun observeBetItems(owner: LifecycleOwner, observer: Observer<Set<String>>) {
        betsSlipItems.observe(owner, observer)
    }

    fun observerBetSlipError(owner: LifecycleOwner, observer: Observer<UiMessage>) {
        betsSlipError.observe(owner, observer)
    }

    fun observeBetBuilderError(owner: LifecycleOwner, observer: Observer<String>) {
        betSlipBetBuilderError = MutableLiveData()
        betSlipBetBuilderError.observe(owner, observer)
    }

    fun observeSheetState(owner: LifecycleOwner, observer: Observer<BetSlipSheetState>) {
        streamSheetState = MutableLiveData()
        streamSheetState.postValue(BetSlipSheetState.UNKNOWN)
        streamSheetState.observe(owner, observer)
    }

    fun observeForceSheetState(owner: LifecycleOwner, observer: Observer<BetSlipSheetState>) {
        forceSheetState = MutableLiveData()
        forceSheetState.postValue(BetSlipSheetState.UNKNOWN)
        forceSheetState.observe(owner, observer)
    }

    fun observeOddsChange(owner: LifecycleOwner, observer: Observer<Boolean>) {
        oddChangeMutableLiveData.observe(owner, observer)
    }

    fun observeBetBuilder(viewLifecycleOwner: LifecycleOwner, observer: Observer<Int?>) {
        betBuilderEventUpdate = MutableLiveData()
        betBuilderEventUpdate.observe(viewLifecycleOwner, observer)
    }

    fun observeBetSlipSubSubscriberErrorData(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        betSlipSubSubscriberErrorData = MutableLiveData()
        betSlipSubSubscriberErrorData.observe(viewLifecycleOwner, observer)
    }

    fun selectItem(data: BetSlipRow) {
        BetSlipManager.selections(data.compositeId)
    }

    fun selectItem(data: String) {
        BetSlipManager.selections(data)
    }

    fun selectBankerItem(data: BetSlipRow) {
        BetSlipManager.banker(data.compositeId)
    }

    fun selectBankerItem(data: String) {
        BetSlipManager.banker(data)
    }

    /**
     * Returns a handler that passes the swiped id and state to the data factory and then redraws
     * from the cached model.
     */
    fun swipeItem() = { result: Pair<String, SwipeState> ->
        dataFactory.handleSwipedItem().invoke(result)
        postData()
    }

    /**
     * The data factory forgets the swipe first, then the manager removes the bet, and finally the
     * view redraws from the cached model.
     */
    fun removeItem(compositeId: String, marketId: Int) {
        dataFactory.removeSwipedItem().invoke(compositeId)
        BetSlipManager.removeBet(compositeId, marketId)
        postData()
    }

    /**
     * Resets only the local expansion state along with the manager's slip; no redraw is made here.
     */
    fun clearBetSlip() {
        BetSlipManager.clear()
        expandedKeyboardBetContext = null
        expandReceipt.clear()
    }

    fun clearErrorMessage() {
        betsSlipError.postValue(UiMessage(""))
    }

    fun saveAmount(compositeId: String, price: Double) {
        BetSlipManager.saveAmount(compositeId, price)
        postData()
    }

    /**
     * A null id is ignored.
     */
    fun toggleFreeBetSelection(id: Int?) {
        id?.let {
            BetSlipManager.freeBet(it)
        }
    }

    fun toggleFreeBetOption(id: Int?) = toggleFreeBetSelection(id)

    /**
     * Flips the local flag together with the manager's toggle; onSuccess resets it when the mode
     * leaves Receipt.
     */
    fun toggleKeepSelections() {
        BetSlipManager.keepSelections()
        userKeepSelection = !userKeepSelection
        expandReceipt.clear()
    }

    fun selectRejectSelection(data: BetSlipRejectionModel) {
        BetSlipManager.reject(data.compositeId, data.type)
    }

    /**
     * The limited amount is saved before the error is acknowledged, so the stake is in place when
     * the slip leaves the error state.
     */
    fun cancelBetReferral() {
        saveAmountForLimitedBetAmount()
        BetSlipManager.acknowledgeError()
    }

    fun isReferralState(): Boolean {
        return betslipStatus == BetSlipMode.BetReferral
    }

    var userKeepSelection = false
        private set

    /**
     * Returns true for Empty, and for Receipt when selections are not kept, in which case the bet
     * builder context is also cleared. In Input mode, rejected selections are accepted first: for
     * example, 2 rejected items lead to acceptChanges and a result of false. Without rejections,
     * the slip hides the extra message, redraws and submits.
     */
    fun clickSubmitButton(): Boolean {
        resetNotificationToggleButtonState()
        var shouldReturn = false
        when (betslipStatus) {
            BetSlipMode.Empty -> shouldReturn = true
            BetSlipMode.Input -> if (betslipErrorCount > 0) {
                BetSlipManager.acceptChanges()
            } else {
                hideExtraMessage = true
                postData()
                submitBetSlip()
            }
            BetSlipMode.Receipt -> {
                if (!userKeepSelection)
                    BetSlipManager.clearBetBuilderContext()
                shouldReturn = !userKeepSelection
            }
            BetSlipMode.Error -> BetSlipManager.acknowledgeError()
            else -> {
            }
        }
        return shouldReturn
    }

    /**
     * Without a logged-in user this is false.
     */
    fun canSetBetSlip(): Boolean = NoviAccountStorage.shared.user?.canSetBetslip ?: false

    /**
     * Counts single selections that have a non-empty rejection message; it is 0 when there is no
     * cached model.
     */
    val betslipErrorCount: Int
        get() = localData?.selections?.items?.count {
            !it.rejectionMessage.isNullOrEmpty()
        } ?: 0

    /**
     * Pushes a sheet state that observers of observeForceSheetState receive.
     */
    fun setBetSlipState(state: BetSlipSheetState) {
        forceSheetState.postValue(state)
    }

    /**
     * Looks first at single items, keyed by their id, and then at multiples, keyed by
     * userBetTypeSysname, for the first one with a rejection. It saves that rejection's limited
     * amount, or 0.0 when there is none.
     */
    private fun saveAmountForLimitedBetAmount() {
        localData?.selections?.let {
            var betId = ""
            var rejection = it.items.firstOrNull { it.rejection != null }?.let {
                betId = it.id.toString()
                it.rejection
            }
            rejection ?: run {
                rejection = it.multiplesItems.firstOrNull { it.rejection != null }?.let {
                    betId = it.userBetTypeSysname
                    it.rejection
                }
            }
            BetSlipManager.saveAmount(betId, rejection?.limitedBetAmount ?: 0.0)
        }
    }

    private fun submitBetSlip() {
        localData?.let { BetSlipManager.submit(it) }
    }

    /**
     * Funds and referral fields are copied from every model before the mode-specific handling
     * runs.
     */
    private fun onSuccess(data: BetSlipModel) {
        betslipStatus = BetSlipMode.getMode(data.mode)
        newFunds = data.newFunds
        newWithdrawableFunds = data.newWithdrawableFunds
        isReferralPending = data.isReferralPending ?: false
        when {
            // A re-query timer starts only on entering Delayed, not on every Delayed model. When
            // it fires on the single scheduler, the stored previous model is reset and the manager
            // queries again. For example, if getTimeAsLong gives 5, the query runs 5 seconds
            // later.
            betslipStatus == BetSlipMode.Delayed && !dataFactory.wasPreviousStateQueryDelayed() -> {
                data.retryDelay?.let {
                    betslipDelayTime = SportBookUtils.getTimeAsLong(it)
                    disposableQueryDelayed?.dispose()
                    disposableQueryDelayed = Observable.timer(betslipDelayTime, TimeUnit.SECONDS)
                        .observeOn(Schedulers.single())
                        .subscribeOn(Schedulers.single())
                        .subscribe {
                            dataFactory.resetPreviousBetSlipModel()
                            BetSlipManager.queryDelayed()
                        }
                }
            }
            betslipStatus == BetSlipMode.Error -> {
                betslipStatus = if (checkForBetReferral(data)) BetSlipMode.BetReferral else BetSlipMode.Error
            }
            else -> { }
        }

        // Leaving the receipt drops the kept-selections choice, as the site does when the receipt
        // is acknowledged.
        if (betslipStatus != BetSlipMode.Receipt) userKeepSelection = false
        // While Delayed, the previous model and the hidden message are kept so the pending state
        // is recognised on the next update.
        if (betslipStatus != BetSlipMode.Delayed) {
            dataFactory.resetPreviousBetSlipModel()
            hideExtraMessage = false
        }
        // The model is cached before postData runs because postData reads only localData.
        localData = data
        postData()
        handleBetsIds(data)
    }

    // A rejection counts as a referral only if at least one handling option is still enabled
    private fun getBetReferral(data: BetSlipItemRejection): Boolean {
        // Only MaxWinLimit or ReferralRejected rejections that have handling options qualify. A
        // lone AcceptLimited option does not, so [AcceptLimited] gives false, while
        // [AcceptLimited, another option] gives true if at least one option is enabled.
        var result = (data.rejectionType == BetPlacementRejectionType.MaxWinLimit
                || data.rejectionType == BetPlacementRejectionType.ReferralRejected) &&
                data.handlingOptions.isNotEmpty()
        if (result) {
            val option = data.handlingOptions
            result = option.size != 1 || option.first()?.handlingOption != BetRejectionHandlingOption.AcceptLimited
        }
        return result && data.handlingOptions.any {it?.isDisabled != true }
    }

    /**
     * With exactly one single, its rejection decides, even if multiples exist. Otherwise it needs
     * at least one multiple, no single with a stake above 0, and exactly one staked multiple,
     * whose rejection then decides. A missing rejection gives false.
     */
    private fun checkForBetReferral(data: BetSlipModel): Boolean {
        data.selections?.let {
            return when {
                it.items?.size == 1 -> getBetReferral(it.items.first().rejection ?: return false)
                it.multiplesItems?.size ?: 0 >= 1 -> {
                    val bets = it.items?.filter { it.amount ?: 0.0 > 0.0 }
                    val multiples = it.multiplesItems.filter { it.amount ?: 0.0 > 0.0 }
                    if (bets?.isEmpty() == true && multiples.size == 1) {
                        return getBetReferral(multiples.first().rejection ?: return false)
                    }
                    false
                }
                else -> false
            }
        } ?: run { return false }
    }

    /**
     * Selections without a composite id are skipped, and the set removes duplicates.
     */
    private fun handleBetsIds(data: BetSlipModel) {
        val selectionsId = mutableSetOf<String>()
        data.selections?.items?.forEach {
            it.compositeId?.let {
                selectionsId.add(it)
            }
        }
        betsSlipItems.postValue(selectionsId)
    }

    /**
     * Sends the current context id. On response, the manager clears the slip and toggles the given
     * bet, the bet builder subscription ends, and the returned context id is stored;
     * betBuilderMode is not changed here.
     */
    fun disableBetBuilder(it: Pair<String, Double>) {
        disposable(betBuilderController.response) { resp ->
                BetSlipManager.clearBetSlipAndToggleBet(it)
                BetSlipManager.clearBetBuilderSubscription()
                NoviAccountStorage.shared.userSession?.betBuilderBetContextId = resp.betBuilderBetContextId
            }
        betBuilderController.initRequest(NoviAccountStorage.shared.userSession?.betBuilderBetContextId)
        betBuilderController.fetchData()
    }

    /**
     * Observers receive false afterwards, since the value posted tests whether oddChange differs
     * from None.
     */
    fun resetOddChange() {
        oddChange = BetSlipOddChange.None
        oddChangeMutableLiveData.postValue(oddChange != BetSlipOddChange.None)
    }

    fun updateBetSlip() {
        BetSlipManager.getBetSlip()
    }

    /**
     * Stores which bet's keyboard is expanded (null collapses it) and redraws.
     */
    fun updateExpandedKeyboard(it: String?) {
        expandedKeyboardBetContext = it
        postData()
    }

    fun onExpandMultiples(it: Boolean) {
        expandSystems = it
        postData()
    }

    /**
     * Toggles the id's membership in expandReceipt and redraws.
     */
    fun expandReceipt(id: String) {
        expandReceipt.addOrRemove(id)
        postData()
    }

    /**
     * A null list or a row that is not a BetSlipBetModel is ignored.
     */
    fun deleteItemBet(list: List<Any?>?, position: Int) {
        (list?.get(position) as? BetSlipBetModel)?.let {
            removeItem(it.dataBetSlip.compositeId, it.dataBetSlip.marketId)
        }
    }

    /**
     * Returns null unless viewState is Loaded.
     */
    fun getBetToShare(): List<Any?>? {
        val result = (viewState as? ViewState.Loaded)?.result as BetSlipResults?
        return result?.listOfBets
    }

    /**
     * Gives -1 when there is no cached model, no ticket map, or no entry for the key.
     */
    fun fetchOpenBetIdWithReceiptId() = { key: String ->
        localData?.let { it.itemKeyTicketIdMap?.get(key)?.asInt ?: -1 } ?: -1
    }

    /**
     * Only stores the value. requestOddChange then sends its oddState to the manager, so the two
     * are called in that order.
     */
    internal val updateChangedOdds: (BetSlipOddChange) -> Unit = { oddType ->
        oddChange = oddType
    }

    internal val requestOddChange = {
        BetSlipManager.updateOddsChange(oddChange.oddState)
    }

    /**
     * Called on every submit, so the notification switch starts off for the next bet slip.
     */
    private fun resetNotificationToggleButtonState() {
        betSlipSubscriberSwitchValue = false
    }

    /**
     * Sets the switch from the Boolean, reports the response's success flag (false when there is
     * no response), then redraws so the switch appears in the rows.
     */
    private fun handleAlertResponse() = { alertData: Pair<NotificationSubscribeResponse?, Boolean> ->
        betSlipSubscriberSwitchValue = alertData.second
        betSlipSubSubscriberError(alertData.first?.success ?: false)
        postData()
    }
}
