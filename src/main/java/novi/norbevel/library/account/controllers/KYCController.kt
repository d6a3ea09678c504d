/*
 * Fetches LCCP details through one request object created with the controller and pushes each
 * parsed LCCPDetailsResponse to response observers. fetchData builds a Single that registers its
 * emitter and request with the base class. It then runs executeGet or executePost on an IO
 * coroutine according to the request's method, and the subscription joins the base disposable.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.request.KycModelRequest

class KYCController : BaseController() {

    /**
     * Built once, so every fetchData reuses the same request, and no setup call is needed before
     * fetching.
     */
    private val request = KycModelRequest()

    var response : PublishSubject<LCCPDetailsResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        request.run {
            Single.create<LCCPDetailsResponse> { emitter ->
                this@KYCController.emitter = emitter
                this@KYCController.noviRequest = this
                when (method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(this@run, emitter, LCCPDetailsResponse::class.java)
                        }.also { it.start() }
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(this@run, emitter, LCCPDetailsResponse::class.java)
                        }.also { it.start() }
                    }
                }
            }.subscribe(BiConsumer { t: LCCPDetailsResponse?, e: Throwable? ->
                if (e != null)
                    // Errors stop at handleException and response never gets onError, so the
                    // subject is never terminated and needs no replacement.
                    this@KYCController.handleException(e)
                else
                    response.onNext(t!!)
            })
        }.also {
            disposable.add(it)
        }
    }


}
