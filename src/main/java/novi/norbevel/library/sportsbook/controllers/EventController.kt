/*
 * Loads one sports event's market view and keeps it live. fetchData first gets a timestamp for the
 * bet context id, then fetchDataWithTimeStamp sends the EventRequest on an IO coroutine through
 * the emitter stored on the base controller. Each loaded page is pushed to response, and the
 * controller joins that page's channel on the cacheSB socket hub. One shared listener on the
 * socket stream reloads the event when that channel reports an update. initeRequest should run
 * before fetchData, or the id falls back to 0.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.EventRequest

class EventController: BaseController() {

    /**
     * Holds the most recent request and is replaced on every fetchDataWithTimeStamp call.
     */
    private var request: EventRequest? = null
    private var betContextId: Int? = null
    /**
     * Subscribers receive each loaded page here. After an error the property is swapped for a new
     * subject, so callers still holding the old instance see no later pages.
     */
    var response: PublishSubject<EventMarketViewModel> = PublishSubject.create()
    /**
     * The channel joined for the last loaded page. The socket listener compares incoming updates
     * against it, and stopSignalRObservation leaves it.
     */
    private var signalRSubScribe: SocketSubscriber? = null

    /**
     * Read from the shared configuration on every access, so the request and the socket subscriber
     * use whatever is configured at that moment. Callers use 0 where it is missing.
     */
    private val contentGroupId: Int?
        get() {
            return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
        }

    override fun fetchData() {
        super.fetchData()
        // A missing id is sent as "0", and the returned timestamp goes straight into the request.
        fetchTimeStamp((betContextId ?: 0).toString(), ContentUpdateTypes.marketviewEvent) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
             WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    fun initeRequest(betContextId: Int) {
        this.betContextId = betContextId
    }
    
    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        super.fetchData()
        val request = EventRequest(contentGroupId ?: 0, betContextId ?: 0, timeStamp)
        this.request = request
        val single = Single.create<EventMarketViewModel> { emitter ->
            this.emitter = emitter
            noviRequest = request
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, EventMarketViewModel::class.java)
                    }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, EventMarketViewModel::class.java)
                    }
                    job?.start()
                }
            }
        }
        val disposable = single.subscribe { model, error ->
            error?.let {
                handleException(it)
                // An error is passed on to response; after onError a PublishSubject delivers no
                // more items, so a fresh one takes its place for later fetches.
                response.onError(it)
                response = PublishSubject.create()
                return@subscribe
            }

            model.let { eventPage ->
                eventPage.calcCompositeId()
                // Fills the {betContextId} placeholder of the configured iframe template: a
                // template ending /event/{betContextId} with id 42 becomes /event/42. With no
                // template, ServerWebViewsModel receives null.
                eventPage.iFrameUrl = ServerWebViewsModel(SportBookStorage.shared.configuration?.pages?.eventIFrame?.replace("{betContextId}", eventPage.betContextId.toString()))
                response.onNext(eventPage)
                signalRSubScribe = SocketSubscriber("Event-Page",
                    eventPage.marketViewKey.orEmpty(),
                    eventPage.marketViewType.orEmpty(),
                    contentGroupId ?: 0,
                    2000L)
                // A new subscriber is built for each load, so later updates are matched only
                // against the latest page's channel.
                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
            }
        }

        this.disposable.add(disposable)

        val signalRDispose = signalRDisposable
        // Only one stream listener is kept. Repeated fetches reuse it instead of stacking
        // listeners that would each trigger a reload.
        if (signalRDispose?.isDisposed == true || signalRDispose == null) {
             // Reload the event whenever its own channel reports an update
             signalRDisposable = WebSocketManager.streamSignalR.subscribe{
                 if(it == signalRSubScribe) {
                     // An empty timestamp restarts from fetchData to obtain a new one. Otherwise
                     // the pushed timestamp is used directly.
                     if(it.timeStamp.isNullOrEmpty()){
                         fetchData()
                    }else{
                        fetchDataWithTimeStamp(it.timeStamp ?: return@subscribe)
                     }
                 }
            }
        }
    }
}
