/*
 * Sends a request to cancel auto-cashout rules for one user bet and republishes the result to
 * observers. initRequest must run before fetchData. fetchData wraps the request in a Single that
 * launches a coroutine on the IO dispatcher, which runs executePost or executeGet depending on the
 * request's method. The Single's value or error is then forwarded to the response subject.
 */
package novi.norbevel.library.sportsbook.controllers.partialCashout

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.partialCashout.CancelAutoCashoutRulesRequest

@Suppress("RedundantNullableReturnType")
class CancelAutoCashoutRulesContoller: BaseController() {
    /**
     * As a lateinit property, reading it in fetchData before initRequest throws
     * UninitializedPropertyAccessException.
     */
    private lateinit  var request: CancelAutoCashoutRulesRequest
    /**
     * A PublishSubject delivers only to observers subscribed before an emission. After onError it
     * is terminated, so later fetches reach no one.
     */
    var response: PublishSubject<CancelAutoCashOutRuleResponse?> = PublishSubject.create()

    fun initRequest(userBetId: String){
        request = CancelAutoCashoutRulesRequest(userBetId)
    }

    override fun fetchData() {
        super.fetchData()

        // The Single body and the coroutine read this local copy, so they keep the request that
        // was current when fetchData ran.
        val thisRequest = request

        val cacheObservable: Single<CancelAutoCashOutRuleResponse> = Single.create { emitter ->
            this.emitter= emitter
            this.noviRequest = thisRequest
            when(thisRequest.method) {
                NoviRequest.Method.POST-> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(thisRequest, emitter, CancelAutoCashOutRuleResponse::class.java)
                    }
                    this.job?.start()
                }
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(thisRequest, emitter, CancelAutoCashOutRuleResponse::class.java)
                    }
                    this.job?.start()
                }
            }
        }

        // For each result, exactly one of responseValue or throwable is non-null, and that decides
        // which branch runs.
        this.disposable.add(cacheObservable.subscribe({ responseValue, throwable ->
            if (throwable != null) {
                handleException(throwable)
                response.onError(throwable)
            } else run {
                response.onNext(responseValue)
            }
        }))
    }
}
