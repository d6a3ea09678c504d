/*
 * Builds a security-question request from a password, question and answer, then sends it through
 * the inherited Service and publishes the GeneralApiModel reply. fetchData runs executeGet or
 * executePost on an IO coroutine, chosen by the request's method, and routes any error to
 * handleException. initRequest must run before fetchData.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.SetSecurityQuestionRequest

class SetSecurityQuestionController: BaseController(){

    private lateinit var request: SetSecurityQuestionRequest
    /**
     * Hot subject: only observers subscribed before the call completes get the result, and nothing
     * is replayed to later subscribers.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val service: Service = this
        // The emitter and request are stored on the service before launching, so the execute
        // methods share them. A method other than GET or POST launches nothing, and the Single
        // never emits.
        val single = Single.create<GeneralApiModel>{
                emitter ->
            service.emitter = emitter
            service.noviRequest = request

            when (request.method){
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch{service.executeGet(request, emitter, GeneralApiModel::class.java)}
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch{service.executePost(request, emitter, GeneralApiModel::class.java)}
                    service.job?.start()
                }
                else -> {}
            }
        }

        val disposable = single.subscribe {
                // A non-null error goes to handleException and skips onNext; otherwise the parsed
                // model is pushed to response.
                result, error -> error?.let { return@subscribe handleException(error) } ?: response.onNext(result)
        }
        // Kept in the inherited container so this subscription can be disposed with the others
        // held there.
        this.disposable.add(disposable)
    }

    /**
     * Required before fetchData because request is lateinit; calling it again replaces the earlier
     * request.
     */
    fun initRequest(password: String, question: String, answer: String){
        request = SetSecurityQuestionRequest(password, question, answer)
    }
}
