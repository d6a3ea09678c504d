/*
 * Builds a share-betslip request from a selection map and a bet-builder flag, runs it on an IO
 * coroutine, and republishes the parsed ShareBetslipId through response. initRequest must be
 * called before fetchData, because the lateinit request is read inside fetchData and would throw
 * if unset. fetchData stores the emitter, request and job on the base controller and adds the
 * subscription to its disposable set.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.share.ShareBetslipId
import novi.norbevel.library.sportsbook.request.betslip.BetslipShareBetslipRequest

class BetslipShareController: BaseController() {

    private lateinit var shareRequest: BetslipShareBetslipRequest
    /**
     * PublishSubject does not replay, so only subscribers attached before the result arrives
     * receive it.
     */
    var response : PublishSubject<ShareBetslipId> = PublishSubject.create()


    fun initRequest(shareBetslipMap: Map<String,Double?>,isBetBuilder: Boolean){
        shareRequest = BetslipShareBetslipRequest(shareBetslipMap,isBetBuilder)
    }

    override fun fetchData() {
        var serviceDisp = Single.create<ShareBetslipId> { emitter ->
            this@BetslipShareController.emitter = emitter
            this@BetslipShareController.noviRequest = shareRequest
            // A method other than GET or POST launches nothing, so the Single stays pending and
            // response gets no value.
            when(shareRequest.method){
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(shareRequest, emitter, ShareBetslipId::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(shareRequest, emitter, ShareBetslipId::class.java)
                    }
                    job?.start()
                }
                else -> {}
            }
        }.subscribe { r ->
            response.onNext(r)
        }
        this.disposable.add(serviceDisp)
    }

}
