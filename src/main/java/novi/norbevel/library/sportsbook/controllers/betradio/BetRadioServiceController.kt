/*
 * Fetches BetRadioServiceInfo and republishes each result on response. fetchData stores the
 * Single's emitter and the request in inherited fields, then runs the inherited GET or POST helper
 * on an IO coroutine, chosen by the request's method.
 */
package novi.norbevel.library.sportsbook.controllers.betradio

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo
import novi.norbevel.library.sportsbook.request.betRadio.BetRadioServiceRequest

class BetRadioServiceController : BaseController() {
    /**
     * Built once when the controller is created, so fetchData needs no prior setup call and reuses
     * this same request on every fetch.
     */
    private var request = BetRadioServiceRequest()
    val response = PublishSubject.create<BetRadioServiceInfo>()

    override fun fetchData() {
        val subscription = Single.create<BetRadioServiceInfo> { emitter ->
            this.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, BetRadioServiceInfo::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, BetRadioServiceInfo::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }.subscribe { response.onNext(it) }

        // Adding the subscription to the inherited disposable container lets it be disposed
        // together with whatever else that container holds.
        this.disposable.add(subscription)
    }


}
