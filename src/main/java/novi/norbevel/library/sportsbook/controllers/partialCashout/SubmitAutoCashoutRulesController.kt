/*
 * Submits auto cash-out limits for a ticket and republishes the result. initRequest must run
 * before fetchData, because fetchData reads the lateinit request and would throw otherwise.
 * fetchData wraps the request in a Single. When subscribed, the Single stores the emitter and
 * request on the controller, seen as a Service, and runs the GET or POST call on an IO coroutine.
 * The single result or error is then forwarded to response.
 */
package novi.norbevel.library.sportsbook.controllers.partialCashout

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
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.partialCashout.SubmitAutoCashoutRulesRequest
import java.math.BigDecimal

class SubmitAutoCashoutRulesController : BaseController() {

    private lateinit var request : SubmitAutoCashoutRulesRequest
    /**
     * Hot subject: subscribers only see results from calls made after they subscribe, and once an
     * error is pushed the subject terminates, so later successes reach no one.
     */
    val response : PublishSubject<SubmitAutoCashOutRuleResponse> = PublishSubject.create()


    /**
     * Either limit may be left null; each call replaces the previous request, and fetchData uses
     * whichever was set last.
     */
    fun initRequest(ticketId : String?, autoCashoutUpperLimit : BigDecimal? = null, autoCashoutLowerLimit : BigDecimal? = null){
        request = SubmitAutoCashoutRulesRequest(ticketId = ticketId, autoCashoutUpperLimit = autoCashoutUpperLimit, autoCashoutLowerLimit = autoCashoutLowerLimit)
    }

    override fun fetchData() {
        super.fetchData()

        val service: Service = this

        val noviRequest: NoviRequest = request


        val disposable = Single
            .create(object: SingleOnSubscribe <SubmitAutoCashOutRuleResponse>{
                override fun subscribe(emitter: SingleEmitter<SubmitAutoCashOutRuleResponse>) {
                    // Stored on the controller before the job starts so the Service side can reach
                    // the emitter and request while the call runs.
                    service.emitter = emitter
                    service.noviRequest = noviRequest

                    // Only GET and POST are dispatched; any other method leaves the Single
                    // pending, so response gets nothing.
                    when(noviRequest.method){
                        Method.GET -> {
                            service.job = CoroutineScope(Dispatchers.IO).launch {
                                service.executeGet(noviRequest , emitter , SubmitAutoCashOutRuleResponse::class.java)
                            }
                            // launch with the default start already runs the coroutine, so this
                            // start call has no further effect.
                            service.job?.start()

                        }
                        Method.POST -> {
                            service.job = CoroutineScope(Dispatchers.IO).launch {
                                service.executePost(noviRequest , emitter , SubmitAutoCashOutRuleResponse::class.java)
                            }
                            service.job?.start()

                        }
                        else -> {}
                    }
                }
            }).subscribe(
                BiConsumer{
                    // Exactly one of data and error is non-null; errors go through the shared
                    // handler first and then terminate response.
                    data , error ->
                    if(error != null){
                        handleException(error)
                        response.onError(error)
                    }else{
                        response.onNext(data)
                    }
                }
            )

        // Added to the composite inherited from BaseController, which holds this subscription for
        // later disposal.
        this@SubmitAutoCashoutRulesController.disposable.add(disposable)
    }
}
