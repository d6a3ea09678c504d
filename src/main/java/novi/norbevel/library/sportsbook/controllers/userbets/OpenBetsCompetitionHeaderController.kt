/*
 * Loads the number of markets for an open-bets competition header, selected by a betContextId.
 * fetchData runs the request on an IO coroutine, as a GET or POST, inside a Single and emits the
 * NumberOfMarkets through response. Failures go to handleException.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.request.userBets.OpenBetsCompetitionHeaderRequest

class OpenBetsCompetitionHeaderController: BaseController() {

    private lateinit var request: OpenBetsCompetitionHeaderRequest
    /**
     * New subscribers get only later emissions, so they must subscribe before fetchData to receive
     * this fetch's markets.
     */
    var response = PublishSubject.create<NumberOfMarkets>()

    override fun fetchData() {
        super.fetchData()

        // Throws if initRequest was never called, since request is lateinit.
        val r: NoviRequest = request
        val observable = Single.create(SingleOnSubscribe<NumberOfMarkets> {
            emitter = it
            noviRequest = r

            when (r.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        // The emitter is passed along so the Single receives the parsed
                        // NumberOfMarkets or an error.
                        executeGet(r, it, NumberOfMarkets::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(r, it, NumberOfMarkets::class.java)
                    }
                    job?.start()
                }
            }

        })

        // On error, handleException runs and nothing reaches response.
        val disposable: Disposable = observable.subscribe { markets, throwable ->
            throwable?.let {
                handleException(it); return@subscribe
            }
            response.onNext(markets)
        }

        // Registers the subscription with the base controller's disposable.
        this.disposable.add(disposable)
    }

    fun initRequest(betContextId: Int) {
        // Each call replaces the request, so later fetches use the newest betContextId.
        this.request = OpenBetsCompetitionHeaderRequest(betContextId)
    }
}
