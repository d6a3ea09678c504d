/*
 * Fetches IxrerexTokens through the inherited BaseController members and republishes them on a
 * subject. fetchData wraps one request in a Single, runs it on an IO coroutine chosen by HTTP
 * method, and sends failures to handleException and results to response. The request object is
 * created once and reused by every fetch.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.IxrerexTokens
import novi.norbevel.library.account.request.IxrerexTokenRequest

class IxrerexTokenController: BaseController() {
    private val request = IxrerexTokenRequest()
    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData or they miss
     * the tokens.
     */
    var response: PublishSubject<IxrerexTokens> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The create block runs when the Single is subscribed below, so emitter, noviRequest and
        // job are assigned during that subscribe call.
        val single = Single.create<IxrerexTokens> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Only the GET and POST branches launch work.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, IxrerexTokens::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, IxrerexTokens::class.java)
                    }
                    job?.start()
                }
            }
        }
        val disposable = single
            .subscribe { result, e ->
                when {
                    // In this callback exactly one of result and e is non-null.
                    e != null -> handleException(e)
                    else -> response.onNext(result)
                }
            }
        disposable.let { this.disposable.add(it) }
    }
}
