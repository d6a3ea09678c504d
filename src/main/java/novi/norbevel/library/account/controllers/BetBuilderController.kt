/*
 * Fetches a bet builder context for a bet context id and pushes each result to subscribers of
 * response. initRequest must run first. fetchData then builds a Single whose block hands the
 * emitter and request to the base controller and launches a GET or POST call on the IO dispatcher.
 * Subscribing right away runs that block on every fetchData call, and the subscription is kept in
 * disposable.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.BetBuilderContextResponse
import novi.norbevel.library.account.request.BetBuilderRequest

class BetBuilderController : BaseController() {

    /**
     * Calling fetchData before initRequest throws UninitializedPropertyAccessException when the
     * Single block reads this lateinit field.
     */
    private lateinit var request: BetBuilderRequest
    var response: PublishSubject<BetBuilderContextResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val single = Single.create<BetBuilderContextResponse> { emitter ->
            this.emitter = emitter
            noviRequest = request

            // Any method other than GET or POST starts no call, so the Single never emits and
            // response receives nothing for that fetch.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, BetBuilderContextResponse::class.java)
                    };
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, BetBuilderContextResponse::class.java)
                    };
                    job?.start()
                }
                else -> {
                }
            }

        }

        val subscription = single.subscribe { response, error ->
            if (error != null) {
                handleException(error)
                // Errors are forwarded to subscribers and end the subject, so a fresh subject
                // takes its place for later fetches on this instance.
                this.response.onError(error)
                this.response = PublishSubject.create()
                return@subscribe
            }
            this.response.onNext(response)
        }

        disposable.add(subscription)
    }

    fun initRequest(betContextId: Int?) {
        request = BetBuilderRequest(betContextId)
    }
}
