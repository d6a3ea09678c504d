/*
 * Sends a bet-slip reject for a composite id and option and reports the empty reply on response.
 * fetchData stores a Single's emitter and the request in the base controller, then runs the base
 * GET or POST helper on an IO coroutine picked by the request's method. Failures are only logged,
 * and the subscription is kept in the base disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import android.util.Log
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.sportsbook.request.betslip.BetslipRejectRequest

class BetslipRejectController : BaseController(){

    /**
     * Set only by initRequest, and a later call replaces it.
     */
    private lateinit var request : BetslipRejectRequest

    public var response = PublishSubject.create<EmptyResponse>()

    public fun initRequest(compositeId: String, option: Int) {
        request = BetslipRejectRequest(compositeId, option)
    }

    override fun fetchData() {
        Single.create<EmptyResponse> {
            emitter = it
            // Before initRequest this read throws. Single.create turns that into an error, which
            // is only logged under the class tag.
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, it, EmptyResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, it, EmptyResponse::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }.subscribe({ emptyResponse ->

            response.onNext(emptyResponse)

        }, { e ->

            Log.e("BetslipRejectController", e.message ?: "")

        }).let { disposable.add(it) }
    }
}
