/*
 * Runs a request for terms-and-conditions acceptance data on an IO coroutine and republishes the
 * decoded TermsAndConditionsAccepted through a hot subject. initRequest must run before fetchData.
 * fetchData passes the request, the Single's emitter and the target class to the base-class GET or
 * POST helper, and the result or error comes back through that emitter to a single subscriber.
 */
package novi.norbevel.library.account.controllers.termsAndConditions

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditionsAccepted
import novi.norbevel.library.account.request.termsAndConditions.TermsAndConditionsAcceptedRequest

class TermsAndConditionsAcceptedController: BaseController() {

    /**
     * Reading this before initRequest has run throws UninitializedPropertyAccessException.
     */
    private lateinit var request: TermsAndConditionsAcceptedRequest
    /**
     * A PublishSubject reaches only observers subscribed when it emits, so callers must subscribe
     * before fetchData to see the result.
     */
    var response: PublishSubject<TermsAndConditionsAccepted> = PublishSubject.create<TermsAndConditionsAccepted>()

    override fun fetchData() {
        super.fetchData()
        // Captured locally so that a later initRequest replacing request does not change what this
        // fetch sends.
        val currentRequest: NoviRequest = request
        Single.create<TermsAndConditionsAccepted> { emitter: SingleEmitter<TermsAndConditionsAccepted> ->
            this.emitter = emitter
            noviRequest = currentRequest

            when(currentRequest.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(currentRequest, emitter, TermsAndConditionsAccepted::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(currentRequest, emitter, TermsAndConditionsAccepted::class.java)
                    }
                    job?.start()
                }
            }

        }.subscribe { result: TermsAndConditionsAccepted?, error: Throwable? ->
            error?.let {
                handleException(it)
                return@subscribe
            }
            // RxJava passes exactly one non-null argument to this callback, so once the error
            // branch has returned, result is present.
            response.onNext(result!!)

        }.also { disposable.add(it) }
    }

    fun initRequest(){
        request = TermsAndConditionsAcceptedRequest()
    }
}
