/*
 * Requests a reset of the bet slip through a fixed BetslipClearRequest and republishes the
 * returned BetSlipModel. fetchData wraps the call in a Single that records the emitter and request
 * in inherited fields, then launches an IO coroutine running executeGet or executePost, depending
 * on the request's method. The successful result goes to response, and the subscription is added
 * to the inherited disposable.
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
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipClearRequest

/***
 * will be used to reset the betslip.
 * @see BetslipClearRequest
 */
internal class BetslipClearController: BaseController() {

    /**
     * Built once with the controller, so every fetchData call sends the same request.
     */
    private val request = BetslipClearRequest()
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()


    override fun fetchData() {

        val subscription = Single
            .create(SingleOnSubscribe<BetSlipModel> { emitter ->
                this.emitter = emitter
                this.noviRequest = request
                when (request.method) {
                    NoviRequest.Method.GET -> {

                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(
                                request,
                                emitter,
                                BetSlipModel::class.java
                            )

                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {

                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(
                                request,
                                emitter,
                                BetSlipModel::class.java
                            )
                        }
                        job?.start()
                    }
                }
            })
            .subscribe { data ->
                response.onNext(data)
            }
        disposable.add(subscription)

    }
}
