/*
 * Posts or fetches a LogWarningsModel-based request through the controller's Service and relays
 * the plain String reply. The request is built once from the constructor argument. Each fetchData
 * then wraps it in a new Single, whose subscriber stores its emitter and the request on the
 * controller and runs the call in a coroutine on Dispatchers.IO. Replies reach response, a
 * PublishSubject, and failures go to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.LogWarningsModel
import novi.norbevel.library.account.request.LogWarningsRequest

class LogWarningsController(logWarningsModel: LogWarningsModel): BaseController() {

    /**
     * Built once, so every fetchData sends the same model given to the constructor.
     */
    private val request: LogWarningsRequest = LogWarningsRequest(logWarningsModel)
    /**
     * Observers subscribed after a reply is emitted never see it, because PublishSubject keeps no
     * history.
     */
    var response: PublishSubject<String> = PublishSubject.create()

    internal class RequestOnSubscribe(private val service: Service,
                                      private val request: NoviRequest
    ) : SingleOnSubscribe<String> {
        override fun subscribe(emitter: SingleEmitter<String>) {
            // Shared state on the service: a later subscription replaces this emitter and job.
            service.emitter = emitter
            service.noviRequest = request

            // Neither branch matches other methods, leaving the Single unsettled and the callback
            // uncalled.
            when(request.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(request, emitter, String::class.java)
                    }

                    service.job?.start()
                }

                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(request, emitter, String::class.java)
                    }

                    service.job?.start()
                }

                else -> {

                }
            }
        }
    }

    override fun fetchData() {
        super.fetchData()
        val single = Single.create(
            RequestOnSubscribe(this, request)
        )
        // The subscription is held in disposable, so disposing that container cancels delivery to
        // the callback.
        disposable.add(
            single.subscribe { response, error ->
                if (error != null) {
                    handleException(error)
                } else {
                    this.response.onNext(response)
                }
            }
        )
    }
}
