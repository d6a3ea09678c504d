/*
 * Sends a betslip toggle request for one selection and publishes the returned BetSlipModel on
 * response. Call initRequest first, then fetchData, which wraps the request in a Single, runs it
 * on an IO coroutine and forwards each success to the subject.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipToggleRequest

class BetslipToggleController : BaseController() {
    /**
     * Set only by initRequest; fetchData before that throws UninitializedPropertyAccessException.
     */
    private lateinit  var requestToggle: BetslipToggleRequest
    /**
     * A PublishSubject gives results only to observers already subscribed, so subscribe before
     * fetchData.
     */
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    override fun fetchData() {
        val request: NoviRequest = requestToggle
        disposable.add(Single.create<BetSlipModel> { singleEmitter ->
            emitter = singleEmitter
            this.noviRequest = request
            // Only POST and GET start a coroutine; any other method leaves the Single without a
            // result.
            when (request.method) {
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, singleEmitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, singleEmitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }.subscribe {
            response.onNext(it)
        })
    }

    fun initRequest(compositeId: String, price: Double) {
        // Each call replaces the earlier request, and the next fetchData sends this one.
        requestToggle = BetslipToggleRequest(compositeId, price)
    }
}
