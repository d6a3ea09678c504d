/*
 * Keeps a user's open bets live: it joins socket channels for every bet definition in an open-bets
 * model, listens to the shared socket stream, and re-fetches the bets through the conformer's
 * update or refresh request when one of its channels fires. Each fetched model is handed to every
 * stored callback and is then used to rebuild the channel subscriptions. The subscriber list, the
 * callback map and the pending request disposables are shared state across these steps, and
 * instances are shared per conformer class through the companion object.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

class UserBetsBaseControllerRequest(private val conformer: BetsUpdateConformer) : BaseController() {

    /**
     * Rebuilt from scratch on each signalRSubscribe call; the stream handler ignores any socket
     * update that is not in this list.
     */
    private val signalRSubscribers = mutableListOf<SocketSubscriber>()
    private val typeMarket = "MARKET"
    private val typeMarketSettle = "MARKETSETTLE"
    private val typeCashout = "CASHOUTSETTINGS"
    private val typePartialCashout = "CASHOUT"

    /**
     * Keyed by the caller's key, so a second subscribe with the same key replaces the earlier
     * callback, while different keys all receive every fetched model.
     */
    private val callBacks = HashMap<String, (OpenBetsModel) -> Unit>()

    private var marketSettleJob: Job? = null

    /**
     * Milliseconds, passed as delayTime to each subscriber and added to the current time in the
     * two delay-time fields.
     */
    private val delay: Long = 2000
    private var realDelayTime: Long = System.currentTimeMillis() + delay
    private var refreshDelayTime: Long = System.currentTimeMillis() + delay

    private var updateDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null

    /**
     * Callers supply the model to watch and a callback; the callback fires on later
     * socket-triggered fetches, not during this call.
     */
    fun signalRSubscribe(
        openBetModel: OpenBetsModel,
        key: String,
        callBack: ((OpenBetsModel) -> Unit)
    ) {
        //Clear old subscribers
        signalRSubscribers.clear()

        //Save latest inbound callBack object
        callBacks[key] = callBack

        //Populate signalRSubscribers with current subscriptions
        openBetModel.openBets?.items?.forEach {
            // Each bet definition yields four subscriptions: the market by marketId, the
            // settlement by marketInstanceId, and both cashout kinds by betContextId. A model with
            // two definitions therefore produces eight channel joins.
            it.betDefinitions?.forEach { definition ->
                val newTypeMarket = SocketSubscriber(
                    page = "User-Open-Bets",
                    key = definition.marketId.toString(),
                    value = typeMarket,
                    contentId = definition.betContextId,
                    delayTime = delay
                )
                val newTypeMarketSettle = SocketSubscriber(
                    page = "User-Open-Bets",
                    key = definition.marketInstanceId.toString(),
                    value = typeMarketSettle,
                    contentId = definition.betContextId,
                    delayTime = delay
                )
                val newTypeCashOut = SocketSubscriber(
                    page = "User-Open-Bets",
                    key = definition.betContextId.toString(),
                    value = typeCashout,
                    contentId = definition.betContextId,
                    delayTime = delay
                )
                val newTypePartialCashOut = SocketSubscriber(
                    page = "User-Open-Bets",
                    key = definition.betContextId.toString(),
                    value = typePartialCashout,
                    contentId = definition.betContextId,
                    delayTime = delay
                )

                signalRSubscribers.add(newTypePartialCashOut)
                signalRSubscribers.add(newTypeMarket)
                signalRSubscribers.add(newTypeMarketSettle)
                signalRSubscribers.add(newTypeCashOut)
                WebSocketManager.shared(HubType.cache).joinAtChannel(newTypeMarket)
                WebSocketManager.shared(HubType.cache).joinAtChannel(newTypeMarketSettle)
                WebSocketManager.shared(HubType.cache).joinAtChannel(newTypeCashOut)
                WebSocketManager.shared(HubType.cache).joinAtChannel(newTypePartialCashOut)
            }
        }

        // Dropping the previous stream subscription before subscribing again keeps one stream
        // listener per instance, however often this method is called.
        signalRDisposable?.dispose()
        signalRDisposable = WebSocketManager.streamSignalR
            .subscribe(signalRUpdateAction())
    }

    /**
     * The two predicates below are exact complements, so every matching update runs exactly one
     * action. For example, MARKET and CASHOUTSETTINGS call update, while CASHOUT and MARKETSETTLE
     * call refresh.
     */
    private fun signalRUpdateAction() = { socketUpdate: SocketSubscriber ->

        if (signalRSubscribers.contains(socketUpdate)) {
            //DETERMINE UPDATE ACTION
            val checkInputActions = mutableListOf<Pair<(String) -> Boolean, (String) -> Unit>>(
                Pair({ input: String ->
                    input == typeMarket || input == typeCashout
                }, update()),
                Pair({ input: String ->
                    input != typeMarket && input != typeCashout
                }, refresh())
            )

            //SELECT AND EXECUTE UPDATE
            for (action in checkInputActions) {
                val checkInput = action.first
                val perform = action.second

                val socketUpdateValue = socketUpdate.value
                if (checkInput(socketUpdateValue)) {
                    perform(socketUpdateValue)
                }
            }

            //IF EVENT ENDED SCHEDULE A REFRESH 10 SECONDS LATER
            if (socketUpdate.value == typeMarketSettle) {
                // A MARKETSETTLE update therefore refreshes twice: once immediately through the
                // refresh branch and again after ten seconds.
                marketSettleJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(10000)
                    val socketUpdateValue = socketUpdate.value
                    refresh().invoke(socketUpdateValue)
                }
            }
        }
    }

    /**
     * Disposing the earlier subscription before starting a new one means that when updates arrive
     * in quick succession, only the latest request's result reaches the callbacks.
     */
    private fun update(): (String) -> Unit = { input: String ->

        realDelayTime = System.currentTimeMillis() + delay
        updateDisposable?.dispose()
        updateDisposable = conformer.updateRequest.let { request ->

            val requestObject = Single.create<OpenBetsModel> { emitter ->
                this.emitter = emitter
                this.noviRequest = request

                // Only GET and POST start a job; for any other method the Single never emits, and
                // the callbacks are not called.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, OpenBetsModel::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, OpenBetsModel::class.java)
                        }
                        job?.start()
                    }
                }
            }

            // For each callback, the new model is delivered first and then fed back into
            // signalRSubscribe. This rejoins channels for the bets the model now contains, so
            // newly placed or removed bets change what is listened to.
            requestObject.subscribe(Consumer<OpenBetsModel> { model ->
                for (entry in callBacks) {
                    entry.value(model)

                    // This goes through the shared instance for the conformer's class, which is
                    // this object only when it was itself obtained from shared.
                    shared(conformer).signalRSubscribe(model, entry.key, entry.value)
                }
            })
        }
    }

    /**
     * Mirrors update but uses the conformer's refreshRequest and its own disposable, so an update
     * and a refresh can be in flight at the same time without cancelling each other.
     */
    internal fun refresh(): (String) -> Unit = { input: String ->
        //Refresh values

        refreshDelayTime = System.currentTimeMillis() + delay
        refreshDisposable?.dispose()
        refreshDisposable = conformer.refreshRequest.let { request ->

            val requestObject = Single.create<OpenBetsModel> { emitter ->
                this.emitter = emitter
                this.noviRequest = request

                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, OpenBetsModel::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, OpenBetsModel::class.java)
                        }
                        job?.start()
                    }
                }
            }
            // Same delivery as in update: callbacks get the model, then subscriptions are rebuilt
            // from it.
            requestObject.subscribe(Consumer<OpenBetsModel> { model ->
                for (entry in callBacks) {
                    entry.value(model)

                    shared(conformer).signalRSubscribe(model, entry.key, entry.value)
                }
            })

        }
    }

    companion object {
        /**
         * Keyed by conformer class name, so all conformers of one class share a single controller.
         */
        private var instances = mutableMapOf<String, UserBetsBaseControllerRequest>()

        fun shared(conformer: BetsUpdateConformer): UserBetsBaseControllerRequest {
            val instanceKey = conformer::class.java.name
            // The first conformer of a class is kept; a later, different conformer of that same
            // class gets the controller built around the first one, and its own requests are not
            // used.
            if(instances[instanceKey] == null)
                instances[instanceKey] = UserBetsBaseControllerRequest(conformer)
            return instances[instanceKey]!!
        }
    }
}
