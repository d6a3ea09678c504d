/*
 * Runs the acknowledge-error request and republishes each returned BetSlipModel through a subject,
 * passing the controller itself as the Service that performs the call.
 */
package novi.norbevel.library.sportsbook.controllers.betslip

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.request.betslip.BetslipAcknowledgeErrorRequest

class BetslipAcknowledgeErrorController : BaseController() {
private val request = BetslipAcknowledgeErrorRequest()
/**
 * PublishSubject does not replay, so an observer has to subscribe before fetchData to receive the
 * result.
 */
var response: PublishSubject<BetSlipModel> = PublishSubject.create<BetSlipModel>() 

override fun fetchData() {
val single = Single.create(BetslipAcknowledgeErrorControllerFetchDataDoRequest<BetSlipModel>(this, this.request))
val disposable = single.subscribe{model -> response.onNext(model) }
this.disposable.add(disposable)
}}
