/*
 * Fetches a bet slip and republishes it to observers of response. fetchData wraps the request in a
 * Single whose subscribe step records the emitter and request on this controller, then runs a GET
 * or POST on an IO coroutine according to the request's method. The decoded BetSlipModel is
 * forwarded to response, and the subscription is kept in the inherited disposable set.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipRequest

class BetslipController : BaseController() {
    private val request: BetslipRequest = BetslipRequest()
    /**
     * This is a hot subject, so only observers subscribed before a result arrives receive it.
     */
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    override fun fetchData() {
        val service: Service = this
        val noviRequest: NoviRequest = this.request
        val single = Single.create<BetSlipModel> { emitter ->
            service.emitter = emitter
            service.noviRequest = noviRequest

            // Methods other than GET and POST start no job, so the Single never succeeds and
            // response gets nothing.
            when (noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = (CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(noviRequest, emitter, BetSlipModel::class.java)
                    })
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = (CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(noviRequest, emitter, BetSlipModel::class.java)
                    })
                    service.job?.start()
                }
                else -> {}
            }
        }

        val disposable: Disposable = single.subscribe { response.onNext(it) }
        this.disposable.add(disposable)
    }
}
