/*
 * Sends a request that cancels the auto-cashout rules of one bet ticket and passes the outcome to
 * subscribers of response. initRequest must run before fetchData. fetchData wraps the call in a
 * Single that starts a coroutine on the IO dispatcher, and the result reaches the subject as
 * onNext or onError.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.userbets.eventbets.partialcashout.EventCancelAutoCashoutRulesRequest

class EventCancelAutoCashoutRulesContoller : BaseController() {
    private lateinit var request: EventCancelAutoCashoutRulesRequest

    /**
     * A PublishSubject delivers only to current subscribers, so observers must subscribe before
     * fetchData. After an error it emits nothing further.
     */
    var response: PublishSubject<CancelAutoCashOutRuleResponse> = PublishSubject.create()
    fun initRequest(
        userBetId: String
    ) {
        request = EventCancelAutoCashoutRulesRequest(
            ticketId = userBetId
        )
    }

    override fun fetchData() {
        super.fetchData()
        // The local copy keeps the lambda tied to this request even if initRequest runs again.
        val request: NoviRequest = this.request
        // The Single body runs lazily, so nothing is sent until the subscription below.
        val observable = Single.create<CancelAutoCashOutRuleResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Runs the request on the IO dispatcher according to its HTTP method
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request,emitter,CancelAutoCashOutRuleResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request,emitter,CancelAutoCashOutRuleResponse::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }
        val subscription = observable.subscribe { cancelAutoCashOutRuleResponse, throwable ->
            if (throwable != null) {
                handleException(throwable)
                response.onError(throwable)
            } else {
                response.onNext(cancelAutoCashOutRuleResponse)
            }
        }
        disposable.add(subscription)
    }
}
