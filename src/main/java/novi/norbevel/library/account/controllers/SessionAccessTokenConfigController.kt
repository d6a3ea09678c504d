/*
 * Requests a session access token, optionally for a language, and delivers the
 * SessionAccessTokenResponse through the response subject. As in the self-exclusion controller,
 * initRequest must come before fetchData. The request's method picks executeGet or executePost
 * inside an IO coroutine, whose emitter is kept on the base controller. Unlike that controller, a
 * failure is both handled and forwarded to observers, after which the subject is replaced.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.request.SessionAccessTokenRequest
import novi.norbevel.library.account.response.SessionAccessTokenResponse

class SessionAccessTokenConfigController : BaseController() {

    /**
     * Set only by initRequest; if fetchData runs first, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SessionAccessTokenRequest

    /**
     * This is a var because the error path swaps in a new subject. Code holding the old instance
     * gets its onError and must subscribe to the current field again to receive later results.
     */
    var response: PublishSubject<SessionAccessTokenResponse> = PublishSubject.create()
    override fun fetchData() {
        super.fetchData()
        val noviRequest: NoviRequest = request
        disposable.add(
            Single.create<SessionAccessTokenResponse> { emitter ->
                with(this) {
                    this@SessionAccessTokenConfigController.emitter = emitter
                    this@SessionAccessTokenConfigController.noviRequest = noviRequest
                    // A method other than GET or POST launches nothing, leaving the Single and
                    // this subscriber idle.
                    when (noviRequest.method) {
                        NoviRequest.Method.GET -> {
                            this@SessionAccessTokenConfigController.job = CoroutineScope(Dispatchers.IO).launch {
                                executeGet(noviRequest, emitter, SessionAccessTokenResponse::class.java)
                            }
                            this@SessionAccessTokenConfigController.job?.start()
                        }
                        NoviRequest.Method.POST -> {
                            this@SessionAccessTokenConfigController.job = CoroutineScope(Dispatchers.IO).launch {
                                executePost(noviRequest, emitter, SessionAccessTokenResponse::class.java)
                            }
                            this@SessionAccessTokenConfigController.job?.start()
                        }
                        else -> {}
                    }
                }
            }.subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    // onError ends this PublishSubject, so a new response subject is created
                    // for later fetchData results.
                    response.onError(error)
                    response = PublishSubject.create()
                    return@subscribe
                }
                response.onNext(result)
            }
        )
    }

    /**
     * lang may be null and is passed to SessionAccessTokenRequest as given; a later call replaces
     * the request used by the next fetchData.
     */
    fun initRequest(lang: String?) {
        this.request = SessionAccessTokenRequest(lang)
    }
}
