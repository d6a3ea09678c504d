/*
 * Fetches a player history with the controller's single request object and pushes each decoded
 * result into a BehaviorSubject. fetchData wraps the call in a Single whose body stores the
 * emitter and request on the base controller, then launches executeGet or executePost on an IO
 * coroutine. Subscribing at once runs that body.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest.Method
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.NovileagueHistory
import novi.norbevel.library.sportsbook.request.novileague_euro.MultiplePlayerHistoryRequest

class MultiplePlayerHistoryController: BaseController(){
    private var request = MultiplePlayerHistoryRequest()
    /**
     * As a BehaviorSubject it replays the latest history to observers that subscribe after the
     * fetch has finished.
     */
    var response : BehaviorSubject<NovileagueHistory> = BehaviorSubject.create()
    override fun fetchData() {
        // For a method other than GET or POST nothing is launched, so this Single never emits.
        var single = Single.create<NovileagueHistory> { emitter ->
            this.emitter = emitter
            noviRequest = request
            // Runs the request on the IO dispatcher according to its HTTP method
            when (request.method) {
                Method.GET -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, NovileagueHistory::class.java)
                    }
                    this.job?.start()
                }
                Method.POST-> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, NovileagueHistory::class.java)
                    }
                    this.job?.start()
                }
                else -> {}
            }
        }
        // A failed request goes to handleException, which puts it on streamErrors, not to
        // response.
        val subscription = single.subscribe({ item ->
            response.onNext(item)
        }, { handleException(it) })

        // Each call to fetchData adds one more subscription here.
        disposable.add(subscription)
    }
}
