/*
 * Fetches free bet data and republishes each result on a subject. initRequest must run before
 * fetchData, which captures the current request and wraps it in an RxJava Single. It launches
 * executeGet or executePost on an IO coroutine according to the method, with the emitter and
 * request stored on BaseController. Failures go to handleException, successes to response, and the
 * subscription's disposable joins the inherited container.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.FreeBetResponse
import novi.norbevel.library.account.request.FreeBetRequest

class FreeBetController : BaseController() {

    /**
     * Each initRequest call replaces this with a fresh FreeBetRequest, and a fetch already started
     * keeps the instance it captured.
     */
    private lateinit var request: FreeBetRequest

    fun initRequest() {
        request = FreeBetRequest()
    }

    var response: PublishSubject<FreeBetResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // Read before subscribing so an uninitialized request fails here
        val request = this.request
        val single =
            Single.create<FreeBetResponse> { emitter ->
                super.emitter = emitter
                super.noviRequest = request

                when (request.method) {
                    NoviRequest.Method.GET -> {
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, FreeBetResponse::class.java)
                        }

                        super.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        super.job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, FreeBetResponse::class.java)
                        }

                        super.job?.start()
                    }
                }
            }
        // A non-null throwable ends the callback after handleException, so nothing reaches
        // response on failure.
        val disposable = single.subscribe { results: FreeBetResponse, t: Throwable? ->
            t?.let {
                handleException(t)
                return@subscribe
            }
            response.onNext(results)
        }
        this.disposable.add(disposable)
    }
}
