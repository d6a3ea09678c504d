/*
 * Loads one pre-live event's market view and publishes it through a replaying subject that late
 * subscribers can still read. A caller sets the market group and alias first, and fetchData builds
 * the request from these plus the configured sports content group. Each successful response gets
 * its composite id and an event iFrame URL, then joins a cache-hub socket channel. An update on
 * that channel triggers another fetch.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.BehaviorSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.PreLiveEventRequest

class PreLiveEventController: BaseController() {

    var response: BehaviorSubject<EventMarketViewModel> = BehaviorSubject.create()
    private lateinit var request: PreLiveEventRequest

    private var signalRSubScribe: SocketSubscriber? = null

    private var marketGroupId: Int? = null
    private var alias: String? = null

    private fun getContentGroupId(): Int? =
        SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    override fun fetchData() {
        super.fetchData()

        // While configuration lacks the content group, a retry is scheduled if allowed and the
        // guard below returns; a missing marketGroupId returns with no retry, so initRequest must
        // run first.
        if (getContentGroupId() == null) {
            if (canRetryFetch()) {
                addRetryJob()
            }
        }

        val safeContentGroupId: Int = getContentGroupId() ?: return
        val safeMarketGroupId: Int = marketGroupId ?: return

        // The retry counter is cleared only once both ids are known.
        fetchDataTries = 0

        request = PreLiveEventRequest(safeContentGroupId, safeMarketGroupId, alias)

        val stream = doRequest<EventMarketViewModel>(request).subscribe { model, error->

            if (error != null) {
                handleException(error)
                return@subscribe
            }

            model.calcCompositeId()

            // For a betContextId of 42, a template containing "{betContextId}" gets 42
            // substituted; without a template, the URL model gets null.
            val eventIFrame = SportBookStorage.shared.configuration?.pages?.eventIFrame
                ?.replace("{betContextId}", model.betContextId.toString())

            model.iFrameUrl = ServerWebViewsModel(eventIFrame)

            response.onNext(model)

            // The subscriber is stored so the update filter below and stopSignalRObservation can
            // match and leave this channel.
            signalRSubScribe = SocketSubscriber("Pre-Live-Page", model.marketViewKey ?: "", model.marketViewType ?: "", getContentGroupId() ?: 0, 2000L)

            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
        }

        disposable.add(stream)

        // Refetch whenever the joined channel reports an update
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            // The guard keeps a single listener across refetches instead of adding one per fetch.
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                if (it != signalRSubScribe) return@subscribe
                fetchData()
            }
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()

        val subscriber = signalRSubScribe ?: return

        WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(subscriber)
    }

    fun initRequest(marketGroupId: Int, alias: String) {
        this.marketGroupId = marketGroupId
        this.alias = alias
    }

    fun initRequestWithRecreate(marketGroupId: Int, alias: String) {
        // A new subject drops the cached last model, and observers still holding the old subject
        // receive nothing further.
        response = BehaviorSubject.create()

        this.marketGroupId = marketGroupId
        this.alias = alias
    }

    fun fetchDataWithoutUpdates() {
        super.fetchData()

        // This reuses the request built by an earlier fetchData, and it sets no iFrame URL and
        // joins no channel.
        doRequest<EventMarketViewModel>(request).subscribe { model, error->

            if (error != null) {
                handleException(error)
                return@subscribe
            }

            model.calcCompositeId()

            response.onNext(model)
        }.apply {
            disposable.add(this)
        }
    }
}
