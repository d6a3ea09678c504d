/*
 * Fetches pending withdrawals and publishes each result on the response subject. fetchData builds
 * a Single whose body, run on subscribe, stores the emitter and request on this controller as a
 * Service and launches an IO coroutine for the GET or POST path. The Single's outcome then goes
 * either to handleException or to response.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.PendingWithdrawsResponse
import novi.norbevel.library.account.request.PendingWithdrawsRequest

class PendingWithdrawsController:
    BaseController() {
    private val request: PendingWithdrawsRequest = PendingWithdrawsRequest()
    /**
     * Subscribers get only results produced after they subscribe. Errors are not pushed here, so
     * the subject stays open across repeated fetchData calls.
     */
    var response: PublishSubject<PendingWithdrawsResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val request = this.request
        val service: Service = this
        val menuResponseSingle =
            Single.create { emitter: SingleEmitter<PendingWithdrawsResponse> ->
                service.emitter = emitter
                service.noviRequest = request
                // For any method other than GET or POST, no coroutine starts and the emitter is
                // never called. The Single then never finishes, and neither response nor
                // handleException is reached.
                when (request.method
                ) {
                    NoviRequest.Method.GET -> {
                        service.job =
                            CoroutineScope(Dispatchers.IO).launch {
                                service.executeGet(request, emitter, PendingWithdrawsResponse::class.java)
                            }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job =
                            CoroutineScope(Dispatchers.IO).launch {
                                service.executePost(request, emitter, PendingWithdrawsResponse::class.java)
                            }
                        service.job?.start()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        // Subscribing here runs the Single.create body, so the request begins during fetchData
        // itself.
        val subscription =
            menuResponseSingle.subscribe{ responseResource, throwable ->
                if(throwable != null){
                    handleException(throwable!!)
                }else{
                    response.onNext(responseResource)
                }
            }
        disposable.add(subscription)
    }
}
