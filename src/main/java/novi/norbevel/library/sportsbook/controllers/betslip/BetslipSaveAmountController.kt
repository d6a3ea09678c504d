/*
 * Sends a request that saves a stake amount for one betslip selection and republishes the empty
 * reply. initRequest must run before fetchData. fetchData then builds a Single that stores its
 * emitter, request and coroutine job on this controller as a Service, runs the call on
 * Dispatchers.IO, and forwards a successful result into the response subject.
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
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelections
import novi.norbevel.library.sportsbook.request.betslip.BetslipSaveAmmountRequest

/**
 * Controller which saves the amount of a betslip selection.
 */
class BetslipSaveAmountController: BaseController() {

    /**
     * Unset until initRequest runs, and fetchData reads it as soon as it subscribes, so calling
     * fetchData first throws.
     */
    private lateinit var request: BetslipSaveAmmountRequest
    /**
     * A PublishSubject replays nothing, so only observers subscribed before the reply arrives
     * receive it.
     */
    var response: PublishSubject<EmptyResponse> = PublishSubject.create()

    fun initRequest(selections: BetSlipSelections, compositeId: String, price: Double) {
        this.request = BetslipSaveAmmountRequest(selections, compositeId, price)
    }

    override fun fetchData() {
        val service : Service = this

        val subscription = Single.create(SingleOnSubscribe<EmptyResponse> {
            emitter ->

            service.emitter = emitter
            service.noviRequest = request

            // The request's own method picks the call; for any other method no job starts and the
            // Single never emits.
            when (request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, EmptyResponse::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, EmptyResponse::class.java)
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
        disposable.add(subscription)
    }
}
