/*
 * Sends a search request and pushes the resulting array to subscribers of response. initRequest
 * must run before fetchData, because request is lateinit and reading it while unset throws
 * UninitializedPropertyAccessException. stopSignalRObservation also releases any socket subscriber
 * held for the cache hub.
 */
package novi.norbevel.library.sportsbook.controllers

import android.net.Uri
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult
import novi.norbevel.library.sportsbook.request.SearchRequest

class SearchController: BaseController() {

    private var signalRSubScribe: SocketSubscriber? = null
    private lateinit var request: SearchRequest

    var response: PublishSubject<Array<SearchResult>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        this.disposable.add(
            doRequest<Array<SearchResult>>(request)
                .subscribe({ model, throwable ->

                    if (throwable != null) {
                        // On failure nothing is emitted on response, so subscribers see no value
                        // for this search.
                        this.handleException(throwable)
                    } else {
                        this.response.onNext(model)
                    }
                }))

    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()

        // let skips the hub call when no subscriber is held.
        this.signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cache).leaveSubscriber(it)
        }

    }

    fun initRequest(query: String) {

        // Percent-escapes reserved characters, so for example "a b" becomes "a%20b" before it goes
        // into the request.
        val encodedQuery: String = Uri.encode(query)

        this.request = SearchRequest(query = encodedQuery)
    }

}
