/*
 * Loads one message by the ID passed to the constructor and publishes the decoded result on
 * response. fetchData builds a Single that runs as soon as it is subscribed. Its body stores the
 * emitter and request on this controller as a Service and launches an IO coroutine for the
 * request's method. The outcome is routed to handleException and the subject.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.ReadInboxModelResponse
import novi.norbevel.library.account.request.ReadMessageRequest

class ReadMessageController(messageID : Long):
    BaseController() {
    /**
     * The message ID is fixed at construction, so each call to fetchData repeats the request for
     * that same message.
     */
    private val request: ReadMessageRequest = ReadMessageRequest(messageID)
    var response: PublishSubject<ReadInboxModelResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val request = this.request
        val service: Service = this
        val menuResponseSingle =
            Single.create { emitter: SingleEmitter<ReadInboxModelResponse> ->
                service.emitter = emitter
                service.noviRequest = request
                // An unmatched method starts nothing, leaving the Single pending with no value or
                // error.
                when (request.method
                ) {
                    NoviRequest.Method.GET -> {
                        service.job =
                            CoroutineScope(Dispatchers.IO).launch {
                                service.executeGet(request, emitter, ReadInboxModelResponse::class.java)
                            }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job =
                            CoroutineScope(Dispatchers.IO).launch {
                                service.executePost(request, emitter, ReadInboxModelResponse::class.java)
                            }
                        service.job?.start()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        val subscription =
            menuResponseSingle.subscribe{ responseResource, throwable ->
                if(throwable != null){
                    handleException(throwable!!)
                    // onError terminates the PublishSubject. After one failure, later fetchData
                    // results are dropped, and new subscribers receive only the error.
                    response.onError(throwable)
                }else{
                    response.onNext(responseResource)
                }
            }
        disposable.add(subscription)
    }
}
