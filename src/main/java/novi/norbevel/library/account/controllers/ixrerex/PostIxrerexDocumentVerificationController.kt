/*
 * Sends a document-verification result built by initRequest and publishes the IxrerexResult reply.
 * initRequest must be called before fetchData, because the request is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException. fetchData runs the request on an IO
 * coroutine, choosing executeGet or executePost by its method, and routes failures to
 * handleException and replies to response.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.IxrerexResult
import novi.norbevel.library.account.request.IxrerexDocumentVerificationRequest

class PostIxrerexDocumentVerificationController : BaseController() {
    /**
     * Replaced on each initRequest call, so the latest values are the ones the next fetchData
     * sends.
     */
    private lateinit var request: IxrerexDocumentVerificationRequest
    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData to receive
     * the reply.
     */
    var response: PublishSubject<IxrerexResult> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Reads the lateinit field once, so an uninitialized request throws here, before any
        // Single or coroutine is created.
        val request = this.request
        val single = Single.create<IxrerexResult> { emitter ->
            this.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, IxrerexResult::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, IxrerexResult::class.java)
                    }
                    job?.start()
                }
            }
        }
        val disposable = single
            .subscribe { result, e ->
                when {
                    e != null -> handleException(e)
                    else -> response.onNext(result)
                }
            }
        disposable.let { this.disposable.add(it) }
    }

    /**
     * Only builds the request and sends nothing until fetchData. accessToken and errorCode may be
     * null and are passed to the request unchanged.
     */
    fun initRequest(
        transactionStatus: String,
        internalReference: Long,
        scanReference: String,
        accessToken: String?,
        errorCode: String?
    ) {
        this.request = IxrerexDocumentVerificationRequest(
            transactionStatus,
            internalReference,
            scanReference,
            accessToken,
            errorCode
        )
    }
}
