/*
 * Sends a transition-accept request built with no arguments and publishes the decoded
 * TransitionResponse. initRequest must be called before fetchData, since fetchData reads the
 * lateinit request. fetchData follows the same Single-and-coroutine path as
 * SubmitAutoCashoutRulesController. The controller, seen as a Service, holds the emitter and
 * request while a GET or POST call runs on an IO coroutine, and a successful result reaches
 * response.
 */
package novi.norbevel.library.sportsbook.controllers.transition

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.NoviRequest.Method
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.request.transition.AcceptTransitionRequest
import novi.norbevel.library.sportsbook.response.TransitionResponse

class AcceptTransitionController : BaseController() {

    /**
     * A var, so callers may swap in another subject; the callback reads the property only when the
     * result arrives, so a swap made after fetchData still receives it.
     */
    var response : PublishSubject<TransitionResponse> = PublishSubject.create()
    private lateinit var request: AcceptTransitionRequest

    override fun fetchData() {
        super.fetchData()

        val service: Service = this

        val noviRequest: NoviRequest = request

        val disposable = Single.create(object: SingleOnSubscribe <TransitionResponse>{
            override fun subscribe(emitter: SingleEmitter<TransitionResponse>) {

                service.emitter = emitter
                service.noviRequest = noviRequest

                // Methods other than GET and POST start nothing, and the Single never completes.
                when(noviRequest.method){
                    Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(noviRequest , emitter , TransitionResponse::class.java)
                        }
                        service.job?.start()
                    }
                    Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(noviRequest , emitter , TransitionResponse::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }
        }).subscribe(BiConsumer{
            // Errors stop at handleException and are not pushed to response, so subscribers see
            // only successes and the subject stays open for later calls.
            data , error ->
            if(error != null){
                handleException(error)
            }else{
                response.onNext(data)
            }
        })

        this@AcceptTransitionController.disposable.add(disposable)
    }

    fun initRequest(){
        request = AcceptTransitionRequest()
    }

}
