/*
 * Fetches a poker response for a lobby game code and re-publishes it on the response subject. Call
 * initRequestWith before fetchData. fetchData creates a Single whose body stores the emitter and
 * request on the base controller, then launches executeGet or executePost on an IO coroutine,
 * depending on the request method. Each success value is forwarded to response.
 */
package novi.norbevel.library.marketing.controllers

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.marketing.request.PokerOnlineRequest
import novi.norbevel.library.marketing.response.PokerOnlineResponse

class PokerOnlineController: BaseController() {

    /**
     * Reading this lateinit field before initRequestWith has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: PokerOnlineRequest
    /**
     * A PublishSubject passes on only values emitted after a subscriber attaches, so subscribe
     * before calling fetchData.
     */
    val response: PublishSubject<PokerOnlineResponse> = PublishSubject.create()

    override fun fetchData() {
        val single: Single<PokerOnlineResponse> = Single.create { sub ->
            this.emitter = sub
            this.noviRequest = request

            // With any other method, no coroutine starts and the Single never emits.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, sub, PokerOnlineResponse::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, sub, PokerOnlineResponse::class.java)
                    }
                    job?.start()
                }
                else -> {
                }
            }
        }

        val subscription: Disposable = single.subscribe {
            response.onNext(it)
        }

        disposable.add(subscription)
    }

    fun initRequestWith(lobbyGameCode: String) {
        request = PokerOnlineRequest(lobbyGameCode)
    }

}
