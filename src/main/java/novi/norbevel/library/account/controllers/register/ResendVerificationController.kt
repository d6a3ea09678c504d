/*
 * Sends a resend-verification-code request on an IO coroutine and publishes the result through
 * response as a pair holding either the parsed RegistrationResponse or the error. Call initRequest
 * first, because fetchData reads the lateinit request as soon as it subscribes.
 */
package novi.norbevel.library.account.controllers.register

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.request.register.ResendVerificationCodeRequest

class ResendVerificationController : BaseController() {

    private lateinit var request: ResendVerificationCodeRequest

    /**
     * On success a fetch emits the response paired with null, and on failure it emits null paired
     * with the error.
     */
    var response: PublishSubject<Pair<RegistrationResponse?, Throwable?>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // This body runs when subscribe is called below, so the request starts at once. The
        // emitter is stored on the base class and passed to the execute call that matches the
        // request's method; any other method starts no request.
        val single = Single.create<RegistrationResponse> { emitter ->
            this@ResendVerificationController.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, emitter, RegistrationResponse::class.java)}
                    job?.start()
                }

                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executePost(request, emitter, RegistrationResponse::class.java)}
                    job?.start()
                }
                else -> {}
            }
        }
        // The early return means a failure publishes only Pair(null, error), and only after
        // handleException has run.
        val disposable: Disposable= single.subscribe { result, error ->
            error?.apply {
                handleException(this)
                this@ResendVerificationController.response.onNext(Pair(null, this))
                return@subscribe
            }
            this@ResendVerificationController.response.onNext(Pair(result, null))
        }
        // The subscription is kept with the controller's other disposables instead of being
        // dropped.
        this.disposable.add(disposable)
    }

    /**
     * Call this before fetchData, since reading an uninitialised lateinit request throws
     * UninitializedPropertyAccessException.
     */
    fun initRequest(codeType: String) {
        request = ResendVerificationCodeRequest(codeType)
    }
}
