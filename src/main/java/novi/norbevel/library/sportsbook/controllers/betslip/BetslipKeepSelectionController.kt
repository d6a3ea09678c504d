/*
 * Requests a betslip model and forwards it to the response subject. Its request is built once
 * along with the controller, so it needs no setup call. fetchData wraps the request in a Single,
 * which stores its emitter and request on the base controller. It then runs the GET or POST helper
 * on an IO coroutine.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipKeepSelectionsRequest

class BetslipKeepSelectionController : BaseController() {

    /**
     * Observers subscribed after a model is emitted do not receive it, since a PublishSubject
     * keeps no last value.
     */
    var response : PublishSubject<BetSlipModel> = PublishSubject.create()
    /**
     * Built once per controller, so every fetchData sends this same request object.
     */
    private val request = BetslipKeepSelectionsRequest()


     override fun fetchData() {
        val single = Single.create { emitter: SingleEmitter<BetSlipModel> ->
            this.emitter = emitter
            noviRequest = request

            // The request's own method decides whether the base GET or POST helper runs, each
            // parsing into BetSlipModel.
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
            }
        }

        // Subscribing here triggers the lazy Single and so starts the request.
        val disposable = single.subscribe { model ->
            response.onNext(model)
        }
        // Stored in the base controller's disposable container alongside its other subscriptions.
        disposable.let { this.disposable.add(it) }
    }
}
