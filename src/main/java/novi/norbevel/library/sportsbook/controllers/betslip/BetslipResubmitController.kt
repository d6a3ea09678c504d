/*
 * Resubmits the betslip through a REST call and republishes the returned BetSlipModel to
 * observers. fetchData builds a Single that stores its emitter and the request on inherited
 * controller state, then launches an IO coroutine that runs executeGet or executePost with that
 * emitter. The emitted betslip is pushed to response.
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
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipResubmitRequest

/**
 * Controller class that is responsible for resubmitting the betslip
 *
 * @property request The request used to trigger the rest endpoint
 * @property response The response observable that returns the model for the resubmitted betslip
 */

class BetslipResubmitController : BaseController() {

    /**
     * Created once per controller, so repeated fetchData calls reuse the same request object.
     */
    private val request: BetslipResubmitRequest = BetslipResubmitRequest()
    /**
     * A PublishSubject only reaches observers subscribed before the betslip arrives, so callers
     * subscribe before calling fetchData.
     */
    var response = PublishSubject.create<BetSlipModel>()

    override fun fetchData() {
        val disposable: Disposable = Single.create<BetSlipModel> { emitter ->
            this.emitter = emitter
            this.noviRequest = request

            // Methods other than GET or POST launch nothing, so response never emits.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }

            .subscribe { betslip ->
                response.onNext(betslip)
            }

        // Keeping the subscription in the inherited container allows it to be disposed together
        // with the controller's other subscriptions.
        this.disposable.add(disposable)
    }
}
