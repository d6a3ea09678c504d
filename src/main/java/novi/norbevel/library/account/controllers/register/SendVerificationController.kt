/*
 * Sends a verification request and republishes its outcome to listeners. fetchData wraps the
 * request in a Single whose body hands the emitter and request to the Service side of this
 * controller and runs a GET or POST on the IO dispatcher. The subscription turns the result into a
 * (result, error) pair on response. Listeners should subscribe to response before calling
 * fetchData, because a PublishSubject only delivers values emitted after subscription.
 */
package novi.norbevel.library.account.controllers.register

import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.request.register.SendVerificationRequest

class SendVerificationController: BaseController() {

    private var request: SendVerificationRequest = SendVerificationRequest()
    /**
     * Exactly one side of each emitted pair is non-null: the JSON body on success, the throwable
     * on failure.
     */
    var response: PublishSubject<Pair<JsonObject?, Throwable?>> = PublishSubject.create() // RxObject (pair of values)

    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val noviRequest = request
            // This body runs when the Single is subscribed just below, and a method other than GET
            // or POST starts no job, so response then gets no value.
            val sendVerification = Single.create { emitter: SingleEmitter<JsonObject> ->
                service.emitter = emitter
                service.noviRequest = noviRequest
                when (noviRequest.method) {
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(noviRequest, emitter, JsonObject::class.java)
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(noviRequest, emitter, JsonObject::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }
            // subscribe with lambda syntax
            val disposable = sendVerification.subscribe { response: JsonObject?, exception: Throwable? ->
                if (exception != null) {
                    handleException(exception)
                    this@SendVerificationController.response.onNext(Pair(null, exception))
                    return@subscribe
                }
                this@SendVerificationController.response.onNext(Pair(response, null))
            }
            // Keeps the subscription in the controller's disposable container so it can be
            // disposed with the others.
            this.disposable.add(disposable)
    }
}
