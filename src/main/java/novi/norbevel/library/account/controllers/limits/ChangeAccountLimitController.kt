/*
 * Changes one account limit by sending a ChangeAccountLimitRequest and publishing the server's
 * UserAccountLimitsResponseModel through response. Callers must call initRequest before fetchData,
 * or reading the lateinit request throws. fetchData wraps the call in an Rx Single whose body
 * hands the emitter and request to the base controller's fields, then launches executePost or
 * executeGet on the IO dispatcher. It subscribes at once, so the request starts inside fetchData,
 * and the subscription is added to the base controller's disposables.
 */
package novi.norbevel.library.account.controllers.limits

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import novi.norbevel.library.account.request.limits.ChangeAccountLimitRequest
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class ChangeAccountLimitController: BaseController() {

    /**
     * A PublishSubject does not replay, so observers must subscribe before the result arrives or
     * they miss it.
     */
    var response: PublishSubject<UserAccountLimitsResponseModel> = PublishSubject.create()

    private lateinit var request: ChangeAccountLimitRequest

    fun initRequest(
        singleLimitRequestModel: SingleChangeLimit,
        limitType: String,
        password: String
    ) {
        // Calling this again replaces the request used by the next fetchData call.
        this.request = ChangeAccountLimitRequest(singleLimitRequestModel, limitType, password)
    }

    override fun fetchData() {
        super.fetchData()

        val request = this.request

        // rx single that runs the request on the IO dispatcher
        val responseObservable = Single.create<UserAccountLimitsResponseModel> { emitter: SingleEmitter<UserAccountLimitsResponseModel> ->
            with(this@ChangeAccountLimitController) {
                this.emitter = emitter
                noviRequest = request
                // For methods other than POST or GET nothing is launched, so the Single never
                // emits and response stays silent.
                when(request.method) {
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, emitter, UserAccountLimitsResponseModel::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, emitter, UserAccountLimitsResponseModel::class.java)
                        }
                        job?.start()
                    }
                    else -> {}
                }
            }
        }

        // class internal rx subscription.
        // forwards the result model or the error
        val disposable = responseObservable.subscribe({ source, error ->
            (if ( error != null ) {
                // Failures go only to handleException, so response observers see successful
                // results only.
                handleException(error)
            } else {
                // forward the data into the rx subject
                response.onNext(source)
            })
        })

        // disposables to catch and handle subscriptions to cancel them if necessary
        this.disposable.add(disposable)
    }

}
