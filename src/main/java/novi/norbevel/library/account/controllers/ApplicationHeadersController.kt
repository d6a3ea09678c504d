/*
 * Fetches application headers on each fetchData call and publishes them through the response
 * subject. The controller acts as its own Service. The request, emitter and coroutine job are
 * stored on it, and a GET or POST runs on the IO dispatcher and resolves the emitter. The Single's
 * result is then written to ConnectionStorage and forwarded to subscribers.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.HeadersResponse
import novi.norbevel.library.account.request.GetApplicationHeadersRequest

class ApplicationHeadersController : BaseController() {

    private val request = GetApplicationHeadersRequest()
    /**
     * Because this is a var and is swapped after an error, subscribers must read response again to
     * keep receiving headers.
     */
    var response: PublishSubject<HeadersResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // The lambda has no receiver of its own, so this is the controller.
        val sgl = SingleOnSubscribe<HeadersResponse> {  emitter ->
            val service: Service = this
            service.emitter = emitter
            service.noviRequest = this.request
            // A method other than GET or POST starts no job, so the Single never completes and
            // nothing reaches response.
            when(this.request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, HeadersResponse::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, HeadersResponse::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }
        // Keeping the subscription in disposable ties its lifetime to that container rather than
        // leaving it unowned.
        this.disposable.add(Single.create<HeadersResponse>(sgl)
            .subscribe { headers, error ->
                if (error != null) {
                    // onError terminates the subject, so a fresh subject replaces it to deliver
                    // headers from later calls to fetchData.
                    this.handleException(error)
                    this.response.onError(error)
                    this.response = PublishSubject.create()
                    return@subscribe
                }
                // Storage is updated before subscribers are notified, so they already find the new
                // headers there when onNext arrives.
                ConnectionStorage.updateHeaders(headers)
                this.response.onNext(headers)
            })
    }


}
