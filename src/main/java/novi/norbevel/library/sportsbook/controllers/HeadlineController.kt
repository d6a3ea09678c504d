/*
 * Loads headline markets for the sports content group and publishes them on response, stamping the
 * request with a timestamp first fetched for the headlines market group. A non-empty result joins
 * a cacheSB hub channel for the first market's view. Hub updates for that subscriber trigger a
 * refetch, reusing the update's timestamp when present. stopSignalRObservation leaves the channel.
 * Both group ids are re-read from shared configuration on every access.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class HeadlineController: BaseController()  {
    var response: PublishSubject<Array<HeadlinesMarketViewModel>> = PublishSubject.create()
    private var signalRSubScribe: SocketSubscriber? = null
    private val contentGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    private val marketGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.liveInPlay?.headlinesGroupId


    override fun fetchData() {
        super.fetchData()
        // A missing headlines group id becomes 0, and fetchDataWithTimeStamp then returns without
        // requesting.
        val marketGroupId = marketGroupId ?: 0
        fetchTimeStamp(marketGroupId.toString(), ContentUpdateTypes.location) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        // Leaves the channel joined by the most recent non-empty fetch, if any.
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        // Without a content group id nothing is requested. A retry is scheduled while
        // canRetryFetch allows, and the let block below is skipped.
        if (contentGroupId == null) {
            if (canRetryFetch()) {
                addRetryJob()
            }
        }
        contentGroupId?.let {
            val marketGroupId = marketGroupId ?: 0
            if (marketGroupId == 0) return

            fetchDataTries = 0

            val request = LocationRequest(it, (marketGroupId), timeStamp)

            val disposable = doRequest<Array<HeadlinesMarketViewModel>>(request).subscribe { data, error ->

                if (error != null) {
                    // On failure, listeners still get an empty array, so they always see a result.
                    response.onNext(arrayOf())
                    this@HeadlineController.handleException(error)
                    return@subscribe
                }

                response.onNext(data)
                // An empty result names no channel, so the current subscriber is kept.
                if (data.isEmpty()) return@subscribe
                // Only the first market chooses the channel. A missing key or type falls back to
                // an empty string.
                val marketViewKey = data.first().marketViewKey ?: ""
                val marketViewType = data.first().marketViewType ?: ""
                // The subscriber is replaced on every non-empty fetch, and update events are
                // matched against the current one.
                this.signalRSubScribe = SocketSubscriber("Live-Page", marketViewKey, marketViewType, this.contentGroupId ?: 0, 2000)
                this.signalRSubScribe?.let {
                    WebSocketManager.shared(HubType.cacheSB).joinAtChannel(it)
                }

            }

            this.disposable.add(disposable)

            // A single hub stream subscription is kept, made only when none exists or the previous
            // one was disposed, so repeated fetches and refetches do not stack listeners.
            if ((signalRDisposable != null && signalRDisposable!!.isDisposed) || signalRDisposable == null) {

                // Refetch whenever the hub reports an update for this subscription
                signalRDisposable = WebSocketManager
                    .streamSignalR.subscribe { subscriber ->
                        if (subscriber ==  signalRSubScribe) {
                            // An update without a timestamp restarts the whole flow, fetching a
                            // fresh timestamp first.
                            if (subscriber.timeStamp.isNullOrEmpty()) {
                                fetchData()
                            } else {
                                fetchDataWithTimeStamp(subscriber.timeStamp)
                            }
                        }
                    }
            }
        }
    }
}
