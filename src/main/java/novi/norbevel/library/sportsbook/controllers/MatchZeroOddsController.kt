/*
 * Fetches match-zero-odds promotion markets for the sports content group and pushes each result to
 * `response`. The call order is fetchData, then fetchTimeStamp in the base class, then
 * fetchDataWithTimeStamp, which sends the request. A non-empty result joins a socket channel named
 * by the first model. Matching socket messages rerun the fetch with their timestamp. The stored
 * subscriber is shared by the request callback, the stream filter and stopSignalRObservation.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class MatchZeroOddsController: BaseController() {
    private var signalRSubScribe: SocketSubscriber? = null
    /**
     * Errors emit an empty array before handling, so observers always receive a value per request.
     */
    var response: PublishSubject<Array<PromotionsMarketViewModel>> = PublishSubject.create()

    private fun getContentGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    private fun getMarketGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.liveInPlay?.matchZeroOddsKeyGroupId
    }

    override fun fetchData() {
        super.fetchData()
        // A missing sports group id falls back to 0, so the timestamp lookup still runs with "0".
        val contentGroupId = getContentGroupId() ?: 0
        fetchTimeStamp(contentGroupId.toString(), ContentUpdateTypes.location, ::fetchDataWithTimeStamp)
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let { WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it) }
    }

    private fun fetchDataWithTimeStamp(timestamp: String?) {
        super.fetchData()
        // A retry is queued when configuration lacks the group id, yet this call still returns
        // below.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
        }
        // A null or zero market group id ends the call without queuing a retry.
        if ((getMarketGroupId() ?: 0) == 0) return
        if (getContentGroupId() == null) return

        // Reset to default value
        fetchDataTries = 0

        val locationRequest = LocationRequest(getContentGroupId()!!, getMarketGroupId() ?: 0, timestamp)
        val single: Single<Array<PromotionsMarketViewModel>> = doRequest<Array<PromotionsMarketViewModel>>(locationRequest)

        val disposable = single.subscribe{ models, error ->
            if (error != null) {
                response.onNext(arrayOf())
                handleException(error)
                return@subscribe
            }
            response.onNext(models)
            if (models.isEmpty()) return@subscribe

            // An empty response array returned above; the first element's view key and type
            // identify the socket channel, and a missing value becomes an empty string.
            val viewKey = models.first().marketViewKey ?: ""
            val viewType = models.first().marketViewType ?: ""
            // Each non-empty response replaces the stored subscriber, which stopSignalRObservation
            // later leaves.
            signalRSubScribe = SocketSubscriber(
                    "Live-Page",
                    viewKey, viewType, getContentGroupId() ?: 0,
                    2000
            )
            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
        }
        this.disposable.add(disposable)

        // Only one stream subscription is created; later fetches reuse it while it stays
        // undisposed.
        if ((signalRDisposable?.isDisposed == true) || (signalRDisposable == null)) {
            signalRDisposable =
                    WebSocketManager.streamSignalR.subscribe { signalRData ->
                        if( signalRData == signalRSubScribe){
                            val timestamp = signalRData.timeStamp
                            if (timestamp.isNullOrEmpty()) return@subscribe else
                                fetchDataWithTimeStamp (timestamp)
                        }
                    }
        }
    }
}
