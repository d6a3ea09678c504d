/*
 * Fetches PlayingNow data from a polling URL and republishes each result on response. initRequest
 * must run before fetchData, because it builds the request. fetchData wraps the call in a Single,
 * stores its emitter and the request in inherited fields, and runs the inherited GET or POST
 * helper on an IO coroutine, chosen by the request's method.
 */
package novi.norbevel.library.sportsbook.controllers.betradio

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow
import novi.norbevel.library.sportsbook.request.betRadio.BetRadioPlayingNowRequest

class BetRadioPlayingNowController : BaseController() {
    private lateinit var request: BetRadioPlayingNowRequest
    /**
     * A PublishSubject is hot, so only observers already subscribed when a fetch completes receive
     * that result.
     */
    val response = PublishSubject.create<PlayingNow>()

    fun initRequest(pollingUrl: String) {
        this.request = BetRadioPlayingNowRequest(pollingUrl)
    }

    override fun fetchData() {
        // Reading the lateinit field here throws UninitializedPropertyAccessException if
        // initRequest was never called.
        val request = this.request
        val subscription = Single.create<PlayingNow> { emitter ->
            this.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, PlayingNow::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, PlayingNow::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }.subscribe { response.onNext(it) }

        this.disposable.add(subscription)
    }
}
