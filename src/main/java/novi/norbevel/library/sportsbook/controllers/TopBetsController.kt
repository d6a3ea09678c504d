/*
 * Loads highlight markets for a market group within the configured sports content group and emits
 * them through `response`. `initRequest` supplies the group id, and `fetchData` obtains a
 * timestamp before calling `fetchDataWithTimeStamp`. After a non-empty load, it joins a cache
 * socket channel keyed by the first market's view key and type. One stream subscription reloads
 * the data whenever that same subscriber arrives with a timestamp. `stopSignalRObservation` leaves
 * the channel.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SocketTimer
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class TopBetsController: BaseController() {
    private var request: LocationRequest? = null
    private var marketGroupId: Int? = null
    var response: PublishSubject<Array<HighlightsMarketViewModel>> = PublishSubject.create()
    private var signalRSubScribe: SocketSubscriber? = null

    private fun getContentGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        // An unset group id is sent as "0" here; the later zero check then stops the load.
        fetchTimeStamp(marketGroupId?.toString() ?: "0", ContentUpdateTypes.location) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    fun initRequest(marketGroupId: Int) {
        this.marketGroupId = marketGroupId
    }

    private fun fetchDataWithTimeStamp(timestamp: String?) {
        super.fetchData()

        // A missing content group schedules a retry, then the null check below returns without
        // requesting.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
        }

        if ((marketGroupId ?: 0) == 0) {
            return
        }

        if (getContentGroupId() == null) {
            return
        }

        // Reached only with both ids present, so the retry count restarts.
        fetchDataTries = 0


        request = LocationRequest(contetGroupId = getContentGroupId()!!, marketGroupId = marketGroupId ?: 0, timeStamp = timestamp)

        val disposable = doRequest<Array<HighlightsMarketViewModel>>(request!!).subscribe { data, exception ->
            if (exception != null) {
                // Observers get an empty array on failure before the exception is handled.
                response.onNext(emptyArray())
                handleException(exception)
                return@subscribe
            }

            data.forEach { it.calcCompositeId() }
            response.onNext(data)
            if (data.isEmpty()) return@subscribe

            // An empty array returned above, so first() finds an element.
            val marketViewKey = data.first().marketViewKey ?: ""
            val marketViewType = data.first().marketViewType ?: ""

            // A new subscriber replaces the old one on each successful non-empty load, and the
            // stream filter compares against it.
            signalRSubScribe = SocketSubscriber(
                page = "Live-Page",
                key = marketViewKey,
                value = marketViewType,
                contentId = getContentGroupId() ?: 0,
                delayTime = SocketTimer.PRELIVE_DELAY
            )

            signalRSubScribe?.let {
                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(it)
            }

        }
        disposable.also {
            this.disposable.add(it)
        }

        // The null-or-disposed check keeps repeated loads from stacking stream subscriptions.
        if (signalRDisposable == null || signalRDisposable?.isDisposed == true) {
            // Refetch whenever the subscribed channel reports a new timestamp
            signalRDisposable =
                WebSocketManager.streamSignalR.subscribe { subcriber ->
                    if (subcriber != signalRSubScribe || subcriber.timeStamp.isNullOrEmpty()) {
                        return@subscribe
                    }
                    fetchDataWithTimeStamp(subcriber.timeStamp)
                }
        }

    }

}
