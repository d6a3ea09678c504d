/*
 * Sends an Iovation payment-info request built from four caller strings and publishes the parsed
 * EmptyResponse to observers of response. initRequest must run before fetchData. fetchData wraps
 * the call in a Single that hands its emitter and request to the base class, then runs executeGet
 * or executePost on an IO coroutine, chosen by the request's method. On failure the Single's
 * result goes to handleException and response; on success it goes to response.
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
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.request.IovationPaymentInfoRequest

class IovationPaymentInfoController : BaseController() {

    private var request: IovationPaymentInfoRequest? = null
    var response : PublishSubject<EmptyResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        (request ?: return).run {
            Single.create<EmptyResponse> { emitter ->
                this@IovationPaymentInfoController.emitter = emitter
                this@IovationPaymentInfoController.noviRequest = this
                // A method other than GET or POST launches no job, so the Single never completes.
                when (method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(this@run, emitter, EmptyResponse::class.java)
                        }.also { it.start() }
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(this@run, emitter, EmptyResponse::class.java)
                        }.also { it.start() }
                    }
                }
            }.subscribe(BiConsumer { t: EmptyResponse?, e: Throwable? ->
                if (e != null) {
                    this@IovationPaymentInfoController.handleException(e)
                    // Unlike KYCController, errors also reach response observers, which terminates
                    // the subject, so a fresh subject takes its place for later fetches.
                    response.onError(e)
                    response = PublishSubject.create()
                } else
                    response.onNext(t!!)
            })
        }.also {
            // The subscription is added to the base class's disposable so it can be disposed
            // together with it.
            disposable.add(it)
        }
    }

    fun initRequest(blackBoxId: String, transactionMethod: String, transactionId : String, type : String) {
        this.request = IovationPaymentInfoRequest(blackBoxId, transactionMethod, transactionId, type)
    }

}
