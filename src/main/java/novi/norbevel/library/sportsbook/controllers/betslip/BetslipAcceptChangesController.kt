/*
 * Sends a bet slip accept-changes request and republishes the returned BetSlipModel through
 * response. Each fetchData call builds a Single whose body records its emitter and the request on
 * the base controller, then runs executeGet or executePost on an IO coroutine chosen by the
 * request's method. Subscribing at the end starts it.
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
import novi.norbevel.library.sportsbook.request.betslip.BetslipAcceptChangesRequest

class BetslipAcceptChangesController : BaseController(){
    /**
     * Created once, so every fetchData call sends this same request object.
     */
    private val request = BetslipAcceptChangesRequest()
    /**
     * A PublishSubject keeps no last value, so observers that subscribe after a model is emitted
     * do not receive it.
     */
    var response: PublishSubject<BetSlipModel> = PublishSubject.create<BetSlipModel>()

    override fun fetchData() {
        val single = Single.create<BetSlipModel> {
            emitter = it
            noviRequest = request

            when(request.method){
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
                else -> {}
            }
        }

        disposable.add(single.subscribe { model -> response.onNext(model) })
    }
}
