/*
 * Sends a reality check interval change on an IO coroutine and republishes the decoded
 * CasinoRealityCheckIntervalResponse through the response subject. fetchData wraps the call in a
 * Single, stores its emitter and request on the inherited Service fields, and picks executeGet or
 * executePost by the request's method. Successes go to response and errors to handleException, and
 * the subscription joins the inherited disposable set.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.request.userAccount.ChangeRealityCheckIntervalRequest

/**
 * Sends a reality check interval change; call initRequest before fetchData or the lateinit request
 * throws.
 */
class ChangeRealityCheckIntervalController : BaseController() {
    private lateinit var request: ChangeRealityCheckIntervalRequest
    var response: PublishSubject<CasinoRealityCheckIntervalResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        // The lambda writes emitter, noviRequest and job on this same object, so a second
        // fetchData overwrites the fields of the first.
        val main: Service = this@ChangeRealityCheckIntervalController
        // Captures the request as it is now, so a later initRequest does not change this call.
        val request = request
        val single = Single.create<CasinoRealityCheckIntervalResponse> { emitter ->
            main.emitter = emitter
            main.noviRequest = request

            // Any method other than GET or POST leaves the Single without a result, so neither
            // response nor handleException is called.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    main.job = CoroutineScope(Dispatchers.IO).launch { main.executeGet(request, emitter, CasinoRealityCheckIntervalResponse::class.java) }
                    if (main.job != null) main.job!!.start()
                }
                NoviRequest.Method.POST -> {
                    main.job = CoroutineScope(Dispatchers.IO).launch { main.executePost(request, emitter, CasinoRealityCheckIntervalResponse::class.java) }
                    if (main.job != null) main.job!!.start()
                }
                else -> return@create
            }
        }
        // The two-argument callback gets either a value or a throwable, never both.
        val disposable = single.subscribe(
            { t, throwable ->
                if (throwable != null) {
                    handleException(throwable)
                } else {
                    // PublishSubject delivers only to observers already subscribed when the result
                    // arrives.
                    response.onNext(t)
                }
            }
        )

        // handle the disposable
        this.disposable.add(disposable)
    }

    fun initRequest(newInterval: String) {
        // A new request is built on each call from the interval string exactly as passed.
        request = ChangeRealityCheckIntervalRequest(newInterval)
    }
}
