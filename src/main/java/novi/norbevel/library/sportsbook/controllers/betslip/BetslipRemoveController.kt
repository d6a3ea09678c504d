package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipRemoveRequest

/**
 * Controller class responsible for removing selections from the betslip
 *
 * @property request The request used to trigger the rest endpoint
 * @property subscriber The socket subscriber that is left once the response arrives
 * @property response The response observable that returns the model for the updated betslip
 * @property betSlipMarketViewType View type passed to the subscriber
 */

class BetslipRemoveController : BaseController() {

    private lateinit var request: BetslipRemoveRequest
    private lateinit var subscriber: SocketSubscriber
    private val betSlipMarketViewType = "MARKET"
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    /**
     * Function used to initialize request and subscriber values
     *
     * @param compositeId Id of the specific selections that will be removed from the betslip
     * @param marketId Id of the market the subscriber is bound to
     */

    fun initRequest(compositeId: String, marketId: Int) {
        // The subscriber and request are lateinit, so initRequest must run before fetchData or
        // reading them throws.
        subscriber = SocketSubscriber(
            "Bet-Slip",
            marketId.toString(),
            betSlipMarketViewType,
            marketId,
            2000L
        )
        request = BetslipRemoveRequest(compositeId)
    }

    override fun fetchData() {
        // The Single subscribes with no error handler, so a failed request goes to the RxJava
        // global error handler instead of response.
        val disposable: Disposable = Single.create<BetSlipModel> { emitter ->
            this.emitter = emitter
            this.noviRequest = request

            // Only GET and POST start a job; any other method leaves the Single pending, so
            // response never emits.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    // The launch already starts the job, so the following start call has no
                    // further effect.
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }

            .subscribe { betslip ->
                response.onNext(betslip)
                // The subscriber is left only after a successful response; on error this consumer
                // is not reached, so the subscriber stays joined.
                WebSocketManager.shared(HubType.cache).leaveSubscriber(subscriber)
            }

        // Disposing the base container cancels the callback, so later results never reach
        // response.
        this.disposable.add(disposable)
    }
}
