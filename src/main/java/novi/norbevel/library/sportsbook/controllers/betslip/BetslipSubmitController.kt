/*
 * Wraps a betslip model in a submit request, runs it on an IO coroutine, and pushes the returned
 * BetSlipModel into response. initRequest has to run first because the lateinit request is read
 * inside fetchData. Failures are logged and passed to handleException instead, so response
 * subscribers only ever see successful results. The subscription is kept in the base controller's
 * disposable set, alongside the emitter, request and job it stores.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import android.util.Log
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipSubmitRequest

class BetslipSubmitController: BaseController() {

    private lateinit var request: BetslipSubmitRequest
    var response : PublishSubject<BetSlipModel> = PublishSubject.create()

    fun initRequest(model: BetSlipModel){
        request = BetslipSubmitRequest(model)
    }

    override fun fetchData() {
        // This local name shadows the inherited disposable set, which is why the add below uses
        // the explicit this qualifier.
        val disposable =Single.create<BetSlipModel> { emitter ->
            this@BetslipSubmitController.emitter = emitter
            this@BetslipSubmitController.noviRequest = request
            when(request.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, BetSlipModel::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }.subscribe({ r ->
            response.onNext(r)
        }, { e ->
            Log.e("BetslipSubmitController",e.message?:"")
            handleException(e)
        })
        this.disposable.add(disposable)
    }

}
