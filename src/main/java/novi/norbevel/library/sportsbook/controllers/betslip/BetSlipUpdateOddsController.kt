/*
 * Sends a bet slip odds-change request and republishes the returned BetSlipModel through response.
 * initRequest must run before fetchData. fetchData builds a Single whose body stores its emitter
 * and the request on the base controller, then runs executeGet or executePost on an IO coroutine
 * according to the request's method. Subscribing at the end starts that work.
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
import novi.norbevel.library.sportsbook.request.betslip.BetSlipUpdateOdd

class BetSlipUpdateOddsController : BaseController(){
    /**
     * lateinit: if fetchData runs before initRequest, reading it in the Single body throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetSlipUpdateOdd
    var response: PublishSubject<BetSlipModel> = PublishSubject.create<BetSlipModel>()
    override fun fetchData() {
        val single = Single.create<BetSlipModel> {
            emitter = it
            noviRequest = request

            // Methods other than GET and POST launch nothing, so the Single never emits.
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

    fun initRequest(oddChange: Int?) {
        this.request = BetSlipUpdateOdd(oddChange)
    }
}
