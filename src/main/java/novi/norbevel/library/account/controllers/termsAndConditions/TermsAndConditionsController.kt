/*
 * Loads terms and conditions content. fetchData turns the request built by initRequest into a
 * Single whose body launches the base-class GET or POST helper on Dispatchers.IO, passing it the
 * Single's emitter and the TermsAndConditions class. Success is pushed to response, and failures
 * go to handleException without being emitted.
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
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditions
import novi.norbevel.library.account.request.termsAndConditions.TermsAndConditionsRequest

class TermsAndConditionsController: BaseController() {

    private lateinit var request: TermsAndConditionsRequest
    var response: PublishSubject<TermsAndConditions> = PublishSubject.create<TermsAndConditions>()

    override fun fetchData() {
        super.fetchData()
        // This local copy pins the fetch to the request that is current when fetchData is called.
        val currentRequest: NoviRequest = request
        Single.create<TermsAndConditions> { emitter: SingleEmitter<TermsAndConditions> ->
            this.emitter = emitter
            noviRequest = currentRequest

            when(currentRequest.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(currentRequest, emitter, TermsAndConditions::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(currentRequest, emitter, TermsAndConditions::class.java)
                    }
                    job?.start()
                }
            }

        }.subscribe { result: TermsAndConditions?, error: Throwable? ->
            error?.let {
                // Errors stop here, so response observers never receive onError and the subject
                // stays open for later fetches.
                handleException(it)
                return@subscribe
            }
            // PublishSubject does not replay, so observers subscribing after this call miss the
            // value.
            response.onNext(result!!)

        }.also { disposable.add(it) }
    }

    fun initRequest(){
        request = TermsAndConditionsRequest()
    }
}
