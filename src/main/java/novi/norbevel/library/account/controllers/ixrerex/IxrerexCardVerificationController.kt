/*
 * Requests an IxrerexResult for card verification data and republishes it through response.
 * initRequest must run first to set the request. fetchData then gives the request and a Single
 * emitter to the inherited Service, and launches the GET or POST call on Dispatchers.IO. The
 * outcome goes either to response or to handleException.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.IxrerexResult
import novi.norbevel.library.account.request.IxrerexCardVerificationRequest

class IxrerexCardVerificationController: BaseController() {

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        // Reading the lateinit request here throws UninitializedPropertyAccessException if
        // initRequest has not been called.
        val request: NoviRequest = this.request
        // Runs the request on the IO dispatcher and pushes the result (or error) to the subscriber below
        disposable.add(
            Single.create<IxrerexResult>{ emitter: SingleEmitter<IxrerexResult> ->
                service.emitter = emitter
                service.noviRequest = request

                // Any method other than GET or POST launches nothing, so the Single never signals
                // and neither response nor handleException is reached.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch{
                            service.executeGet(request, emitter, IxrerexResult::class.java)
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch{
                            service.executePost(request, emitter, IxrerexResult::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }.subscribe { t: IxrerexResult?, err: Throwable? -> if(err != null) handleException(err) else response.onNext(t!!) }
        )

    }



    private lateinit var request: IxrerexCardVerificationRequest
    /**
     * A PublishSubject replays nothing, so only observers subscribed before the result arrives
     * receive it.
     */
    var response: PublishSubject<IxrerexResult> = PublishSubject.create()

    fun initRequest(transactionStatus: String, internalReference: Long, scanReference: String, accessToken: String?, errorCode: String?, cardId:String?){
        this.request = IxrerexCardVerificationRequest(transactionStatus, internalReference, scanReference, accessToken, errorCode, cardId)
    }
}
