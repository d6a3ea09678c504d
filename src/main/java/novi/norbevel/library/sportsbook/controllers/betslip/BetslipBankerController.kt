/*
 * Loads a bet slip for one composite id and republishes it on a hot stream. initRequest builds the
 * request, then fetchData wraps it in a Single. On subscription the Single stores the emitter and
 * request in inherited fields and launches an IO coroutine that calls executeGet or executePost,
 * depending on the request's method, with BetSlipModel as the target type. Each successful result
 * is pushed to response, and the subscription is added to the inherited disposable.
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
import novi.norbevel.library.sportsbook.request.betslip.BetslipBankerRequest

internal class BetslipBankerController: BaseController() {

    /**
     * Must be set through initRequest before fetchData runs; reading it earlier fails with
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BetslipBankerRequest
    /**
     * A PublishSubject passes on only items emitted after a consumer subscribes, so callers should
     * subscribe here before calling fetchData.
     */
    var response: PublishSubject<BetSlipModel> = PublishSubject.create()

    fun initRequest(
        compositeId: String) {
        request = BetslipBankerRequest(
            compositeId = compositeId
        )
    }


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
