/*
 * Fetches a delayed bet-slip query and republishes the parsed BetSlipModel on response. fetchData
 * wraps the work in a Single, stores its emitter and the request in the base controller, then runs
 * the base GET or POST helper on an IO coroutine picked by the request's method. The subscription
 * goes into the base controller's disposable container.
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
import novi.norbevel.library.sportsbook.request.betslip.BetslipQueryDelayedRequest

class BetslipQueryDelayedController : BaseController() {

    private val request = BetslipQueryDelayedRequest()

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData to see the
     * result.
     */
    var response = PublishSubject.create<BetSlipModel>()

    override fun fetchData() {
        Single.create<BetSlipModel> {
            emitter = it
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, it, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, it, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }

        }.subscribe { model ->
            response.onNext(model)
        }.let { disposable.add(it) }
    }

}
