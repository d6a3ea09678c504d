/*
 * Fetches a NoviLeagueTotals by passing a NoviLeagueTotalsRequest to the base controller's GET or
 * POST executor on an IO coroutine. The Single's emitter is kept in a base-class field. The result
 * is republished through response, and any failure is routed to handleException.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.NoviLeagueTotals
import novi.norbevel.library.sportsbook.request.novileague.NoviLeagueTotalsRequest

class NovileagueTotalsController: BaseController() {

    private var request = NoviLeagueTotalsRequest()
    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData delivers, or
     * they miss that result.
     */
    var response = PublishSubject.create<NoviLeagueTotals>()

    override fun fetchData() {
        val noviRequest: NoviRequest = request
        disposable.add(
            Single.create<NoviLeagueTotals> {
                emitter = it
                this.noviRequest = noviRequest
                // The branch is picked by the request's method; if it matches neither, no job
                // starts and the Single never emits.
                when (noviRequest.method){
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(noviRequest, it, NoviLeagueTotals::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(noviRequest, it, NoviLeagueTotals::class.java)
                        }
                        job?.start()
                    }
                }
            }.subscribe { data, throwable ->
                if (throwable != null) return@subscribe handleException(throwable)
                response.onNext(data)
            }
        )
    }
}
