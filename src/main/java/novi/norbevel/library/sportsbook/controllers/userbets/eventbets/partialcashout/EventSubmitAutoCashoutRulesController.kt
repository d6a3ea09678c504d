package novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.userbets.eventbets.partialcashout.EventSubmitAutoCashoutRulesRequest

class EventSubmitAutoCashoutRulesController : BaseController() {

    /**
     * A PublishSubject does not replay, so subscribe before calling fetchData or the result is
     * lost.
     */
    val response: PublishSubject<SubmitAutoCashOutRuleResponse> = PublishSubject.create()
    private lateinit var request: EventSubmitAutoCashoutRulesRequest

    /**
     * Configures the request for the controller.
     *
     * @param ticketId Event Ticket ID
     * @param autoCashoutUpperLimit upper threshold can be included in the default threshold values.
     * @param autoCashoutLowerLimit lower threshold can be included in the default threshold values.
     */
    fun initRequest(
        ticketId: String?,
        autoCashoutUpperLimit: BigDecimal? = null,
        autoCashoutLowerLimit: BigDecimal? = null ) {
        // Each call replaces the previous request. Null limits are passed through unchanged.
        request = EventSubmitAutoCashoutRulesRequest(
            ticketId,
            autoCashoutUpperLimit,
            autoCashoutLowerLimit
        )
    }

    /**
     * Sends the request to fetches data.
     * as network call runs in a background thread, uses RxJava to wait for the response.
     * if response is error, then passes the exception to the response PublishSubject.
     * if response is success, then passes the SubmitAutoCashOutRuleResponse clas to the response PublishSubject.
     */
    override fun fetchData() {
        super.fetchData()
        // Copying into a local pins the request used by this call, so calling initRequest again
        // while a call is in flight does not change what it sends. Calling fetchData before
        // initRequest throws, because the property is lateinit.
        val request = this.request
        this.disposable.add(Single.create<SubmitAutoCashOutRuleResponse> {
            this.emitter = it
            this.noviRequest = request
            // Only GET and POST start a call. For any other method the Single never emits, so
            // response receives nothing.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(
                            request,
                            it,
                            SubmitAutoCashOutRuleResponse::class.java
                        )
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(
                            request,
                            it,
                            SubmitAutoCashOutRuleResponse::class.java
                        )
                    }
                    job?.start()
                }
                else -> {}
            }
        }.subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    // onError ends the PublishSubject for good, so after one failure this
                    // controller's response stream delivers nothing more, even if a later fetch
                    // succeeds.
                    response.onError(error)
                } else {
                    response.onNext(result)
                }
            })
    }

}
