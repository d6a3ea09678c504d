/*
 * Submits the SMS and email verification codes and republishes the typed reply. initRequest must
 * run before fetchData, because request is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. fetchData then creates a Single whose body stores the
 * emitter and request on this controller's Service side and launches executeGet or executePost on
 * the IO dispatcher, parsing into SubmitVerificationCodesResponse. The subscription forwards each
 * outcome to response as a (result, error) pair, so listeners should subscribe before calling
 * fetchData.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.registration.SubmitVerificationCodesResponse
import novi.norbevel.library.account.request.register.SubmitVerificationCodesRequest

class SubmitVerificationController: BaseController() {

    private lateinit var request: SubmitVerificationCodesRequest
    var response: PublishSubject<Pair<SubmitVerificationCodesResponse?, Throwable?>> = PublishSubject.create() // RxObject (pair of values)


    /**
     * Calling this again replaces the request, so the next fetchData sends the newest pair of
     * codes.
     */
    fun initRequest(smsCode: String, emailCode: String) {
        request = SubmitVerificationCodesRequest(smsCode, emailCode)
    }

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        // Capturing the request here means a later initRequest does not alter a call already in
        // flight.
        val noviRequest = request
            val sendVerification =
                Single.create { emitter: SingleEmitter<SubmitVerificationCodesResponse> ->
                    service.emitter = emitter
                    service.noviRequest = noviRequest
                    // Only GET and POST launch a job, and any other method leaves the Single
                    // pending and response silent.
                    when (noviRequest.method) {
                        NoviRequest.Method.GET -> {
                            service.job = CoroutineScope(Dispatchers.IO).launch {
                                service.executeGet(
                                    noviRequest,
                                    emitter,
                                    SubmitVerificationCodesResponse::class.java
                                )
                            }
                            service.job?.start()
                        }
                        NoviRequest.Method.POST -> {
                            service.job = CoroutineScope(Dispatchers.IO).launch {
                                service.executePost(
                                    noviRequest,
                                    emitter,
                                    SubmitVerificationCodesResponse::class.java
                                )
                            }
                            service.job?.start()
                        }
                        else -> {}
                    }
                }
            // subscribe with lambda syntax
            val disposable = sendVerification.subscribe { res: SubmitVerificationCodesResponse?, exception: Throwable? ->
                if (exception != null) {
                    handleException(exception)
                    this@SubmitVerificationController.response.onNext(Pair(null, exception))
                    return@subscribe
                }
                this@SubmitVerificationController.response.onNext(Pair(res, null))
            }
            this.disposable.add(disposable)
    }
}
