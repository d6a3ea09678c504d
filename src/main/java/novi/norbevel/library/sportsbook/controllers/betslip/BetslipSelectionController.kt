/*
 * Fetches betslip data for one composite id and publishes it as a BetSlipModel. It follows the
 * same sequence as the save-amount controller: initRequest prepares the request, then fetchData
 * subscribes to a Single that stores its emitter, request and job on this Service and runs the GET
 * or POST on Dispatchers.IO.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipSelectionRequest

/**
 * Controller which will return data for betslip.
 */
class BetslipSelectionController: BaseController() {

    private lateinit var request: BetslipSelectionRequest
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    fun initRequest(compositeId: String) {
        this.request = BetslipSelectionRequest(compositeId)
    }

    override fun fetchData() {
        val service : Service = this

        // Subscription happens right away, so this block runs on the caller's thread and only the
        // network call moves to the IO dispatcher; each call replaces the previously stored
        // emitter and job.
        val subscription = Single.create(SingleOnSubscribe<BetSlipModel> {
            emitter ->

            service.emitter = emitter
            service.noviRequest = request

            when (request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, BetSlipModel::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, BetSlipModel::class.java)
                    }
                    service.job?.start()
                }
                else -> {

                }
            }
        })
                .subscribe(
                        {
                            response.onNext(it)
                        }
                )
        // Added to the inherited disposable so it can be disposed along with the controller's
        // other subscriptions.
        disposable.add(subscription)
    }
}
