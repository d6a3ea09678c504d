package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.IxrerexResult
import novi.norbevel.library.account.request.IxrerexIdVerificationRequest

/**
 * Controller that sends one Ixrerex verification result and publishes the server's IxrerexResult
 * through response.
 */
class PostIxrerexVerificationController: BaseController() {

    /**
     * Hot subject: subscribers only get results emitted after they subscribe, so subscribe before
     * calling fetchData.
     */
    var response: PublishSubject<IxrerexResult> = PublishSubject.create()

    private lateinit var request: IxrerexIdVerificationRequest

    /**
     * Must be called before fetchData; otherwise reading the lateinit request throws
     * UninitializedPropertyAccessException.
     */
    fun initRequest(
        transactionStatus: String,
        internalReference: Long,
        scanReference: String,
        accessToken: String?,
        errorCode: String?
    ) {
        this.request = IxrerexIdVerificationRequest(transactionStatus, internalReference, scanReference, accessToken, errorCode)
    }

    override fun fetchData() {
        super.fetchData()

        // Captured once so the Single works on the request set at this call even if initRequest
        // runs again.
        val request = this.request

        // rx single that runs the request on the IO dispatcher
        val responseObservable = Single.create<IxrerexResult> { emitter: SingleEmitter<IxrerexResult> ->
            with(this@PostIxrerexVerificationController) {
                // Emitter and request are stored on the shared base fields, so a second fetchData
                // overwrites the first call's references.
                this.emitter = emitter
                noviRequest = request
                // Only POST and GET are sent; any other method starts no job, and the Single then
                // never emits.
                when(request.method) {
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, IxrerexResult::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, IxrerexResult::class.java)
                        }
                        job?.start()
                    }
                    else -> {}
                }
            }
        }

        // class internal rx subscription.
        // forwards the result model or the error
        val disposable = responseObservable.subscribe({ source, error ->
            (if ( error != null ) {
                // Errors go to the base handler, not the subject, so response subscribers never
                // see onError and stay open.
                handleException(error)
            } else {
                // forward the data into the rx subject
                response.onNext(source)
            })
        })

        // disposables to catch and handle subscriptions to cancel them if necessary
        this.disposable.add(disposable)
    }

}
