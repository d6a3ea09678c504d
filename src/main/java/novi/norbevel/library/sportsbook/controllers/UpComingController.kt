package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SocketTimer
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class UpComingController : BaseController() {

    private var signalRSubScribe: SocketSubscriber? = null

    private var marketGroupId: Int? = null
    private var request: LocationRequest? = null

    /**
     * Emits the fetched upcoming events, or an empty array when the request fails.
     */
    var response: PublishSubject<Array<UpcomingEventsMarketViewModel>> =
        PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp((marketGroupId ?: 0).toString(), ContentUpdateTypes.location) { timeStamp ->
            fetchDataWithTimeStamp(timeStamp)
        }
    }

    /**
     * Requests the upcoming events for the given time stamp and keeps them
     * refreshed through the socket channel.
     */
    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        super.fetchData()
        // A missing configuration schedules a retry while retries remain, even though this call
        // then returns without fetching.
        if (getContentGroupId() == null && canRetryFetch()) {
            addRetryJob()
        }

        // A market group id of zero or unset, meaning initRequest was not called, ends the fetch
        // with no request.
        if ((marketGroupId ?: 0) == 0) {
            return
        }

        if (getContentGroupId() == null) {
            return
        }

        // Reaching the request resets the retry counter.
        fetchDataTries = 0
        request = LocationRequest(
            contetGroupId = getContentGroupId() ?: 0,
            marketGroupId ?: 0,
            timeStamp = timeStamp
        )

        disposable.add(doRequest<Array<UpcomingEventsMarketViewModel>>(request!!).subscribe { response, exception ->
            if (exception != null) {
                // Observers receive an empty array on failure so they can clear old results.
                this.response.onNext(emptyArray<UpcomingEventsMarketViewModel>())
                handleException(exception)
                return@subscribe
            }

            this.response.onNext(response)
            // The subscriber is built from the first event of the first non-empty successful
            // response and then reused, so later responses never change its key or type.
            if (signalRSubScribe == null) {
                // An empty response leaves the subscriber unset until a later response holds an
                // event.
                if (response.isEmpty()) {
                    return@subscribe
                }
                val marketViewKey = response.first().marketViewKey ?: ""
                val marketViewType = response.first().marketViewType ?: ""
                val subscriber = SocketSubscriber(
                    "Live-Page",
                    marketViewKey,
                    marketViewType
                    , getContentGroupId() ?: 0,
                    SocketTimer.PRELIVE_DELAY
                )
                signalRSubScribe = subscriber

            }
            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
        })

        // The stream subscription is created once and reused across refreshes, so repeated calls
        // do not stack listeners while it is still active.
        if ((signalRDisposable == null || signalRDisposable?.isDisposed == true) || signalRDisposable == null
        ) {
            signalRDisposable = WebSocketManager.streamSignalR.subscribe { subscriber ->
                if (timeStamp.isNullOrEmpty()) {
                    return@subscribe
                }
                // Only updates for this controller's own subscriber trigger a refresh, using the
                // time stamp carried by that update.
                if (subscriber == signalRSubScribe) {
                    val messageValue = subscriber.timeStamp
                    if (messageValue.isNullOrEmpty()) {
                        return@subscribe
                    }
                    fetchDataWithTimeStamp(timeStamp = subscriber.timeStamp)
                }
            }
        }
    }

    /**
     * Leaves the socket channel joined by this controller.
     */
    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    /**
     * Sports content group id from the stored configuration.
     *
     * @return the content group id, or null when no configuration is stored
     */
    private fun getContentGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    /**
     * Important:  call this function before 'fetchData'
     * @param [marketGroupId]
     */
    fun initRequest(marketGroupId: Int) {
        this.marketGroupId = marketGroupId
    }

}
