/*
 * Loads live in-play market view models for the sports content group and live market group read
 * from SportBookStorage configuration, and publishes them through the response subject. fetchData
 * first obtains a timestamp through fetchTimeStamp, and fetchDataWithTimeStamp then sends the
 * location request with it. After a non-empty result, the controller joins a cache hub socket
 * channel built from the first model. A shared socket stream subscription refetches whenever that
 * same subscriber reports an update, and stopSignalRObservation leaves the channel.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SocketTimer
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class LiveEventInPlayController : BaseController() {
    /**
     * Emits one array per completed request; a failed request emits an empty array before the
     * error is handled, so observers still receive a value.
     */
    var response: PublishSubject<Array<LiveEventsInPlayMarketViewModel>> = PublishSubject.create()
    /**
     * Holds the channel most recently joined. Stream events are compared to it by equality to pick
     * which socket messages trigger a refetch, and it is the one left on stop.
     */
    private var signalRSubScribe: SocketSubscriber? = null
    // The value is always read from the sportsbook configuration; assignments are ignored.
    private var contentGroupId: Int?
        set(value) {
        }
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId


    private val marketGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.liveInPlay?.liveEventsInPlayGroupId

    override fun fetchData() {
        super.fetchData()

        // A missing market group id is looked up as "0".
        fetchTimeStamp(
            (marketGroupId ?: 0).toString(),
            ContentUpdateTypes.location
        ) { timeStamp ->
            fetchDataWithTimeStamp(timeStamp)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB)
                .leaveSubscriber(it)
        }


    }

    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        super.fetchData()

        // A missing content group schedules a retry when one is allowed, but the method goes on;
        // the let below then skips the request.
        if (contentGroupId == null) {
            if (canRetryFetch()) {
                addRetryJob()
            }
        }

        // For example, a null market group id becomes 0 here, so nothing is requested.
        if ((marketGroupId ?: 0) == 0) {
            return
        }

        contentGroupId?.let {


            // Reaching this point means a content group was found, so the retry count starts over.
            fetchDataTries = 0

            val request = LocationRequest(
                contetGroupId = it,
                marketGroupId = marketGroupId ?: 0,
                timeStamp = timeStamp
            )

            val single = doRequest<Array<LiveEventsInPlayMarketViewModel>>(request)
            val disposable = single.subscribe { models, error ->
                if (error != null) {
                    response.onNext(emptyArray())
                    handleException(error)
                    return@subscribe
                }
                models.forEach { it.calcCompositeId() }
                response.onNext(models)
                // The socket subscription takes its market view key and type from the first
                // returned model; an empty result names no channel, so the current one is kept.
                if (models.isEmpty()) return@subscribe
                val marketViewKey = models.first().marketViewKey
                val marketViewType = models.first().marketViewType
                signalRSubScribe = SocketSubscriber(
                    page = "Live-Page",
                    key = marketViewKey ?: "",
                    value = marketViewType ?: "",
                    contentId = contentGroupId ?: 0,
                    delayTime = SocketTimer.LIVE_DELAY
                )


                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)



            }
            disposable.let { this.disposable.add(disposable) }

            //fetch signalR
            val tempSignalRDisposble = signalRDisposable
            // Only one stream subscription is kept alive, and later fetches reuse it until it is
            // disposed. An update with no timestamp refetches through fetchData, which looks up a
            // new timestamp first; otherwise the update's timestamp is used directly.
            if ((tempSignalRDisposble?.isDisposed == true) || (tempSignalRDisposble == null)) {
                signalRDisposable =
                    WebSocketManager.streamSignalR
                        .subscribe { socketListener: SocketSubscriber ->
                            if (socketListener == signalRSubScribe) {
                                val timeStamp = socketListener.timeStamp
                                if (timeStamp.isNullOrEmpty()) {
                                    fetchData()
                                } else {
                                    fetchDataWithTimeStamp(timeStamp)
                                }
                            }
                        }
            }
        }

    }

    fun initRequest(id: Int?) {
        this.contentGroupId = id
    }


}
