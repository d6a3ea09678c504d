/*
 * Keeps one app-wide bet slip in step with the server and pushes each new state to the UI through
 * Rx subjects. Each public action sets up its own controller with initRequest and then calls
 * fetchData. The responses that observe() subscribes to all go through updateObservers. It records
 * the latest model, works out the sheet state and publishes the selection ids and the model. It
 * also joins a socket channel per market, so a matching socket push calls updateBetslip again. A
 * separate bet builder socket listener resets the bet builder context when its channel pushes.
 */
package novi.norbevel.library.managers

import android.util.Log

import com.velbetec.novilogger.managers.PrintLogger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.locks.ReentrantLock

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.BetBuilderController
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.betslip.BetSlipUpdateOddsController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipAcceptChangesController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipAcknowledgeErrorController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipAcknowledgeReceiptController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipBankerController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipClearController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipFreeBetController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipKeepSelectionController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipQueryDelayedController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipRejectController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipRemoveController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipResubmitController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipSaveAmountController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipSelectionController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipSubmitController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipToggleController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipTryAddController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipUpdateController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelections

/**
 * Shared mutable state: only updateObservers takes the lock, and the other methods read and write
 * these fields directly.
 */
object BetSlipManager {
    /**
     * Selections from the latest update; saveAmount does nothing while this is still null.
     */
    private var betSlipSelections: BetSlipSelections? = null
    /**
     * Replays the latest list of selected composite ids to each new subscriber; an item without a
     * composite id appears as an empty string.
     */
    val betSlipSelectionsSubject: BehaviorSubject<List<String>> = BehaviorSubject.create()
    /**
     * Emits every model passed to updateObservers; late subscribers miss earlier ones unless
     * getLastUpdatedBetslip re-emits the last one.
     */
    val streamBetSlipModel: PublishSubject<BetSlipModel> = PublishSubject.create()
    /**
     * Emits when proceedToggleBet refuses to add a selection beyond maxBetsCount.
     */
    val streamMaxBets: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Fed by clearItem with an id and CLEAR_SINGLE, and by clearAllItems with null and CLEAR_ALL.
     */
    val streamClearBetSlip: PublishSubject<Pair<String?, BetSlipSheetClear>> = PublishSubject.create()
    /**
     * Receives the id and price of a toggle that falls outside the current bet builder context;
     * nothing is sent to the server for it.
     */
    val streamBetBuilder: PublishSubject<Pair<String, Double>> = PublishSubject.create()
    /**
     * true -> Clear With Message, false -> Clear Without Message
     */
    val betBuilderReset: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Written by updateObservers and by the two explicit setters below.
     */
    var sheetState: BetSlipSheetState = BetSlipSheetState.UNKNOWN
    private var signalRDisposable: Disposable? = null
    /**
     * Rebuilt on every update; proceedToggleBet checks it against maxBetsCount.
     */
    private var selectedBetsIds: MutableList<String> = mutableListOf()
    /**
     * Latest model seen by updateObservers, read by the size, lookup and re-emit helpers.
     */
    private var lastUpdatedData: BetSlipModel? = null
    /**
     * Holds observe()'s subscriptions and the bet builder response subscription; observe()
     * replaces it with a new bag.
     */
    private var disposable = CompositeDisposable()
    /**
     * Lets at most one clearWithCallback subscription stay live at a time.
     */
    private var clearSingleDisposable: Disposable? = null
    private val betSlipController = BetslipController()
    /**
     * A var because observe() creates a new toggle controller on each call.
     */
    private var betSlipToggleController = BetslipToggleController()
    private var betSlipTryAddController = BetslipTryAddController()
    private val betSlipClearController: BetslipClearController = BetslipClearController()
    private val betSlipRemoveController = BetslipRemoveController()
    private val betSlipSubmitController = BetslipSubmitController()
    private val betSlipReSubmitController = BetslipResubmitController()
    private val betSlipSaveAmountController = BetslipSaveAmountController()
    private val betSlipAcceptChangesController = BetslipAcceptChangesController()
    private val betSlipAcknowledgeErrorController = BetslipAcknowledgeErrorController()
    private val betSlipAcknowledgeReceiptController = BetslipAcknowledgeReceiptController()
    private val betSlipBankerController = BetslipBankerController()
    private val betSlipFreeBetController = BetslipFreeBetController()
    private val betSlipRejectController = BetslipRejectController()
    private val betSlipKeepSelectionsController = BetslipKeepSelectionController()
    private val betSlipQueryDelayedController = BetslipQueryDelayedController()
    private val betSlipSelectionsController = BetslipSelectionController()
    private val betSlipUpdateController = BetslipUpdateController()
    private val betSlipUpdateOddChange = BetSlipUpdateOddsController()
    /**
     * Built on first use, which happens in clearBetBuilderContext or dispose.
     */
    private val betBuilderController: BetBuilderController by lazy { BetBuilderController() }
    /**
     * Read once, when the object is first initialised; defaults to 20 when the configuration or
     * its slip settings are null.
     */
    private val maxBetsCount = SportBookStorage.shared.configuration?.betSlip?.maxBetItems ?: 20
    /**
     * One socket subscriber per market in the current slip; streamSignalR values are compared
     * against this list to decide when to refresh.
     */
    private var signalRSubscribers: MutableList<SocketSubscriber>? = mutableListOf()
    /**
     * Channel of the current bet builder context, or null when there is none.
     */
    private var signalRBetBuilderSubScribe: SocketSubscriber? = null
    /**
     * View type given to every per-market subscriber in updateObservers.
     */
    private val betSlipMarketViewType = "MARKET"
    private var betBuilderDisposable: Disposable? = null
    /**
     * Only the first observe() fetches the whole slip; later calls ask for an update instead.
     */
    var isFirstFetch = true

    /*                      Betslip Controllers Methods                      */

    fun observe() {
        // This fresh controller is the one that dispose() later destroys.
        betSlipToggleController = BetslipToggleController()

        /*
         - Reset sub
         */
        disposable = CompositeDisposable()

        // The first call loads the slip with getBetSlip, and every later call refreshes it with
        // updateBetslip.
        if (isFirstFetch) {
            isFirstFetch = false
            getBetSlip()
        } else {
            updateBetslip()
        }

        /*
         Bet Slip Performers
        */

        val disposableBetSlipToggle = betSlipToggleController.response.subscribe(
            {
                // Every controller result below funnels into updateObservers, so sheet state, ids
                // and socket channels all come from one place.
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipClear = betSlipClearController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableObtainBetSlip = betSlipController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipRemove = betSlipRemoveController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipSubmit = betSlipSubmitController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipReSubmit = betSlipReSubmitController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        // The save amount response is ignored, so saving an amount does not republish the slip.
        val disposableBetSlipSaveAmount = betSlipSaveAmountController.response.subscribe(
            {
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipAcceptChanges = betSlipAcceptChangesController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipAcknowledgeError = betSlipAcknowledgeErrorController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipAcknowledgeReceipt =
            betSlipAcknowledgeReceiptController.response.subscribe(
                {
                    updateObservers(it)
                },
                {
                    Log.e("BetSlipManager", it.stackTrace.toString())
                }
            )

        val disposableBetSlipBanker = betSlipBankerController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipFreeBet = betSlipFreeBetController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipReject = betSlipRejectController.response.subscribe(
            {
                // A reject result does not update the slip itself; it triggers resubmit, and the
                // resubmit response then goes through updateObservers.
                resubmit()
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipKeepSelections =
            betSlipKeepSelectionsController.response.subscribe(
                {
                    updateObservers(it)
                    // The keep-selections result is published first, then a receipt
                    // acknowledgement is sent, and its response is published as well.
                    acknowledgeReceipt()
                },
                {
                    Log.e("BetSlipManager", it.stackTrace.toString())
                }
            )

        val disposableBetSlipQueryDelayed = betSlipQueryDelayedController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetSlipSelections = betSlipSelectionsController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetslipUpdate = betSlipUpdateController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetslipOddChanges = betSlipUpdateOddChange.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        val disposableBetslipTryAddChanges = betSlipTryAddController.response.subscribe(
            {
                updateObservers(it)
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        /*Adding Disposables in Disposable Bag*/

        disposable.add(disposableBetSlipToggle)
        disposable.add(disposableBetSlipClear)
        disposable.add(disposableObtainBetSlip)
        disposable.add(disposableBetSlipRemove)
        disposable.add(disposableBetSlipSubmit)
        disposable.add(disposableBetSlipSaveAmount)
        disposable.add(disposableBetSlipAcceptChanges)
        disposable.add(disposableBetSlipAcknowledgeError)
        disposable.add(disposableBetSlipAcknowledgeReceipt)
        disposable.add(disposableBetSlipReject)
        disposable.add(disposableBetSlipBanker)
        disposable.add(disposableBetSlipFreeBet)
        disposable.add(disposableBetSlipKeepSelections)
        disposable.add(disposableBetSlipQueryDelayed)
        disposable.add(disposableBetSlipSelections)
        disposable.add(disposableBetslipUpdate)
        disposable.add(disposableBetSlipReSubmit)
        disposable.add(disposableBetslipOddChanges)
        // All of these subscriptions end together when dispose() disposes the bag.
        disposable.add(disposableBetslipTryAddChanges)
    }

    fun clear() {
        // The result reaches observers only through the clear subscription set up in observe().
        betSlipClearController.fetchData()
    }

    fun clearWithCallback(callBack: (BetSlipModel) -> Unit) {
        // Ends any earlier pending callback so that only the latest caller is answered.
        clearSingleDisposable?.dispose()
        // A separate controller keeps this response away from observe()'s clear subscription, so
        // the callback gets the model and updateObservers does not run.
        val betslipClearController = BetslipClearController()
        clearSingleDisposable =
          betslipClearController
            .response
            .subscribe(
              {
                  callBack.invoke(it)
              }, {
                  Log.e("BetSlipManager", it.stackTrace.toString())
              }
            )

        // Fetching after subscribing ensures the response already has a listener.
        betslipClearController.fetchData()
    }

    fun getBetSlip() {
        betSlipController.fetchData()
    }

    fun updateOddsChange(betSlipOddChange: Int?) {
        // Parameterised actions always set the request with initRequest before fetchData.
        betSlipUpdateOddChange.initRequest(betSlipOddChange)
        betSlipUpdateOddChange.fetchData()
    }

    fun tryAddBet(compositeId: String) {
        // Unlike toggleBet, this path does not check maxBetsCount or the bet builder context.
        betSlipTryAddController.initRequest(compositeId)
        betSlipTryAddController.fetchData()
    }

    fun clearSubscribers() {
        // Pushes then stop calling updateBetslip until the next updateObservers rebuilds the list;
        // joined channels are not left here.
        signalRSubscribers?.clear()
    }

    private var hasPressedItemInBetBuilder: Boolean = false

    fun toggleBet(compositeId: String, price: Double) {
        val userSession = NoviAccountStorage.shared.userSession
        val betBuilderBetContextId = userSession?.betBuilderBetContextId

        // Reset on every call, so getIfToggledBetBuilderItem reflects only the latest toggle.
        hasPressedItemInBetBuilder = false

        // Without a bet builder context, the toggle always goes ahead. With one, only ids of that
        // context are toggled directly. Any other id is passed to streamBetBuilder and not sent
        // here, and the UI decides what happens next; see clearBetSlipAndToggleBet.
        betBuilderBetContextId?.let {
            // An id is its context's prefix letter, context id, "-" and instance id, e.g. "e12-345";
            // the context id part must equal this context's, so context 12 does not match "e123-4".
            if (compositeId.drop(1).substringBefore("-") == it.toString()) {
                // Records that this toggle hit the active bet builder context.
                hasPressedItemInBetBuilder = true

                proceedToggleBet(compositeId, price)
            } else {
                // The UI may answer by calling clearBetSlipAndToggleBet with this same pair.
                streamBetBuilder.onNext(Pair(compositeId, price))
            }
        } ?: run {
            proceedToggleBet(compositeId, price)
        }
    }

    private fun proceedToggleBet(compositeId: String, price: Double) {
        // Example with maxBetsCount 20: with 20 ids selected, a new id gives 21 > 20 and is
        // refused; an id already selected (a toggle-off) passes; with 19 selected, 20 > 20 is
        // false, so it passes.
        if ((selectedBetsIds.size + 1) > maxBetsCount && !selectedBetsIds.contains(compositeId)) {
            streamMaxBets.onNext(Unit)
            return
        }
        // Until the toggle response rebuilds the list, socket pushes for the old markets do not
        // call updateBetslip.
        signalRSubscribers?.clear()
        betSlipToggleController.initRequest(compositeId, price)
        betSlipToggleController.fetchData()
    }

    fun removeBet(compositeId: String, marketId: Int) {
        // The UI is told to drop the item before the remove request is sent, not after the server
        // replies.
        clearItem(compositeId)
        betSlipRemoveController.initRequest(compositeId, marketId)
        betSlipRemoveController.fetchData()
    }

    fun submit(model: BetSlipModel) {
        betSlipSubmitController.initRequest(model)
        betSlipSubmitController.fetchData()
    }

    fun resubmit() {
        betSlipReSubmitController.fetchData()
    }

    fun saveAmount(compositeId: String, price: Double) {
        // Skipped entirely when no selections have been received yet.
        betSlipSelections?.let {
            betSlipSaveAmountController.initRequest(it, compositeId, price)
            betSlipSaveAmountController.fetchData()
        }
    }

    fun acceptChanges() {
        betSlipAcceptChangesController.fetchData()
    }

    fun acknowledgeError() {
        betSlipAcknowledgeErrorController.fetchData()
    }

    fun acknowledgeReceipt() {
        betSlipAcknowledgeReceiptController.fetchData()
    }

    fun banker(compositeId: String) {
        betSlipBankerController.initRequest(compositeId)
        betSlipBankerController.fetchData()
    }

    fun freeBet(freeBetId: Int) {
        betSlipFreeBetController.initRequest(freeBetId)
        betSlipFreeBetController.fetchData()
    }

    fun reject(compositeId: String?, option: Int?) {
        // A null id or option ends the call without sending anything.
        compositeId ?: return
        option ?: return
        betSlipRejectController.initRequest(compositeId, option)
        betSlipRejectController.fetchData()
    }

    fun keepSelections() {
        betSlipKeepSelectionsController.fetchData()
    }

    fun queryDelayed() {
        betSlipQueryDelayedController.fetchData()
    }

    fun selections(compositeId: String) {
        betSlipSelectionsController.initRequest(compositeId)
        betSlipSelectionsController.fetchData()
    }

    fun updateBetslip() {
        betSlipUpdateController.fetchData()
    }

    /**
     * Re-running updateObservers on the same model leaves previousBetSlipCount equal to the item
     * count, so sheetState becomes UNKNOWN when selections are present.
     */
    fun getLastUpdatedBetslip() = lastUpdatedData?.let { updateObservers(it) }

    fun dispose() {
        // RxJava disposes anything added to a disposed CompositeDisposable at once, so
        // clearBetBuilderContext's subscription is lost until observe() makes a new bag; the
        // socket and clear subscriptions held in other fields are not disposed here.
        disposable.dispose()
        betSlipToggleController.destroy()
        betBuilderController.destroy()
    }

    /* BetSlip Totals */

    private var previousBetSlipCount = 0

    fun setClosedBetslipState() {
        sheetState = BetSlipSheetState.CLOSE
    }

    fun setOpenBetSlipState() {
        sheetState = BetSlipSheetState.OPEN
    }

    /**
     * Reentrant, so a nested updateObservers call on the thread already holding the lock does not
     * block.
     */
    private val lock = ReentrantLock()

    /**
     * Single sink for slip models: it stores the model, works out sheetState, publishes ids and
     * the model, and resubscribes to socket pushes for each market.
     */
    private fun updateObservers(data: BetSlipModel) {
        try {
            lock.lock()
            lastUpdatedData = data

            data.selections?.let {
                // Examples: from 0 items to 1 gives OPEN, from 3 to 0 gives CLOSE, from 2 to 3
                // gives UNKNOWN; when selections is null, sheetState is left as it was.
                sheetState = when {
                    previousBetSlipCount == 0 &&
                        it.items.size > previousBetSlipCount -> BetSlipSheetState.OPEN
                    previousBetSlipCount > 0 &&
                        it.items.isEmpty() -> BetSlipSheetState.CLOSE
                    else -> BetSlipSheetState.UNKNOWN
                }
            }

            // A null selections object counts as 0, so the next non-empty update opens the sheet.
            previousBetSlipCount = data.selections?.items?.size ?: 0
            // Runs before the selections are stored and their ids read, so those steps see the
            // model as this call leaves it.
            data.calcCompositeId()

            betSlipSelections = data.selections

            // Missing composite ids become empty strings, so they still count toward maxBetsCount.
            selectedBetsIds = data.selections?.items?.map { it.compositeId ?: "" }?.toMutableList()
                ?: mutableListOf()
            betSlipSelectionsSubject.onNext(selectedBetsIds)
            streamBetSlipModel.onNext(data)

            // Rebuilt from scratch; the contains check keeps one entry per equal subscriber, but
            // joinAtChannel is still called for every item.
            signalRSubscribers?.clear()
            data.selections?.items?.forEach { item ->
                val subscriber = SocketSubscriber(
                    "Bet-Slip", item.marketId.toString(),
                    betSlipMarketViewType, item.betContextId, 2000L
                )
                if (signalRSubscribers?.contains(subscriber) == false) {
                    signalRSubscribers?.add(subscriber)
                }
                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriber)
            }

            // Only one push listener is kept; any push equal to a current market subscriber calls
            // updateBetslip, whose response comes back here.
            signalRDisposable?.dispose()
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                if (signalRSubscribers?.contains(it) == true) {
                    updateBetslip()
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, and finally still releases the lock.
            PrintLogger.simpleLog("Betslip", e.message.toString())
        } finally {
            lock.unlock()
        }
    }

    // Bet Builder

    fun observeBetBuilderSubscription(betContextId: Int?) {
        // Drops the previous listener; with a null id no new channel is joined, and an earlier
        // channel is not left here.
        betBuilderDisposable?.dispose()

        signalRBetBuilderSubScribe = if (betContextId != null) {
            SocketSubscriber(
                "Bet-Slip", betContextId.toString(),
                AccountNotification.betBuilder.type, 0, 2000L
            )
        } else {
            null
        }

        signalRBetBuilderSubScribe?.let {
            WebSocketManager
                .shared(HubType.cache).joinAtChannel(signalRBetBuilderSubScribe!!)

            betBuilderDisposable = WebSocketManager.streamSignalR.subscribe {
                // A real push on the context's channel leaves that channel and resets the context,
                // asking the UI to show a message.
                if (it == signalRBetBuilderSubScribe &&
                    !WebSocketManager.shared(HubType.cache).isFakeUpdate
                ) {
                    clearBetBuilderSubscription()
                    clearBetBuilderContext(withMessage = true)
                }
            }
        }
    }

    fun clearBetBuilderSubscription() {
        signalRBetBuilderSubScribe?.let {
            // Leaves the channel, but the subscriber reference is kept.
            WebSocketManager.shared(HubType.cache).leaveSubscriber(it)
        }
    }

    private var betBuilderResponseDisposable: Disposable? = null

    fun clearBetBuilderContext(withMessage: Boolean = false) {
        // The previous call's subscription is removed from the bag first, so one response runs
        // the success block once.
        betBuilderResponseDisposable?.let { disposable.remove(it) }
        val disposableBetBuilderResponse = betBuilderController.response.subscribe(
            {
                // On success the slip is cleared through clear(), whose result goes through
                // observe()'s subscription; the reset is announced and the context id from the
                // response is stored in the session.
                clear()
                betBuilderReset.onNext(withMessage)

                NoviAccountStorage.shared.userSession
                    ?.betBuilderBetContextId = it.betBuilderBetContextId
            },
            {
                Log.e("BetSlipManager", it.stackTrace.toString())
            }
        )

        betBuilderResponseDisposable = disposableBetBuilderResponse
        // Kept in the bag so dispose() ends it.
        disposable.add(disposableBetBuilderResponse)

        // reset context
        betBuilderController.initRequest(null)
        // The request carries null as its context before fetching.
        betBuilderController.fetchData()
    }

    /* Betslip Items Actions */

    fun clearItem(compositeId: String) {
        streamClearBetSlip.onNext(Pair(compositeId, BetSlipSheetClear.CLEAR_SINGLE))
    }

    /**
     * Counts items of the last received model, or 0 before any update.
     */
    fun getBetSlipSelectionsSize() = lastUpdatedData?.selections?.items?.size ?: 0

    /**
     * Returns a lambda; each call searches the selections as they are at that moment and gives
     * null when none match or no selections exist.
     */
    fun getBetSlipItem() = { searchCompositeId: String ->
        betSlipSelections?.items?.find { it.compositeId == searchCompositeId }
    }

    /**
     * False until a model with selections has been received.
     */
    fun checkIfBetExists(compositeId: String) =
        lastUpdatedData?.selections?.items?.any { it.compositeId == compositeId }
            ?: false

    fun clearAllItems() {
        streamClearBetSlip.onNext(Pair(null, BetSlipSheetClear.CLEAR_ALL))
    }

    private var clearDisposableBetBuilder: Disposable? = null

    fun clearBetSlipAndToggleBet(it: Pair<String, Double>) {
        // Only one pending clear-then-toggle is kept; an earlier one is dropped unanswered.
        clearDisposableBetBuilder?.dispose()

        clearDisposableBetBuilder = betSlipClearController.response.subscribe(
            { data ->
                updateObservers(data)
                // toggleBet runs its context check again, so an id outside a still-set context
                // goes back out on streamBetBuilder.
                toggleBet(it.first, it.second)

                // Disposes itself after the first response, so it acts only once.
                clearDisposableBetBuilder?.dispose()
            },
            { error -> Log.e("BetSlipManager", error.stackTrace.toString()) }
        )

        betSlipClearController.fetchData()
    }

    fun getIfToggledBetBuilderItem(): Boolean {
        // True only when the latest toggleBet matched the active bet builder context and
        // clearToggledBetBuilderItem has not been called since.
        return hasPressedItemInBetBuilder
    }

    fun clearToggledBetBuilderItem() {
        hasPressedItemInBetBuilder = false
    }
}
