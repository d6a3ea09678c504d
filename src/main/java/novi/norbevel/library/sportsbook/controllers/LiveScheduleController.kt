/*
 * Loads the scheduled live events list and pushes each result to subscribers through response.
 * fetchData first gets a timestamp for the market group, then calls fetchDataWithTimeStamp, which
 * checks the configured group ids before sending a LocationRequest. A successful, non-empty result
 * joins a socket channel keyed by its first entry. Later pushes for that channel trigger another
 * fetch with the pushed timestamp, until stopSignalRObservation leaves the channel.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SocketTimer
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.LocationRequest

class LiveScheduleController : BaseController() {
    /**
     * Receives an empty array when the market group is unset or zero, and when the request fails,
     * so observers always get a value.
     */
    var response = PublishSubject.create<Array<LiveEventsScheduledMarketViewModel>>()
    private var signalRSubScribe: SocketSubscriber? = null

    private fun getContentGroupId(): Int?{
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    private fun getMarketGroupId(): Int?{
        return SportBookStorage.shared.configuration?.content?.liveSchedule?.liveScheduledEventsGroupId
    }

    override fun fetchData() {
        super.fetchData()
        // An unset market group id is sent as "0".
        fetchTimeStamp((getMarketGroupId() ?: 0).toString(), ContentUpdateTypes.location) {
            fetchDataWithTimeStamp(it)
        }
    }

    override fun stopSignalRObservation(){
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    private fun fetchDataWithTimeStamp(time: String?) {
        super.fetchData()
        // A retry is queued when the content group is missing, but an unset market group still
        // emits an empty list first.
        if (getContentGroupId() == null && canRetryFetch()){
            addRetryJob()
        }
        if ((getMarketGroupId() ?: 0) == 0){
            response.onNext(arrayOf())
            return
        }
        if (getContentGroupId() == null){
            return
        }
        // The retry count resets only once both ids are available.
        fetchDataTries = 0
        val requestDisposable = doRequest<Array<LiveEventsScheduledMarketViewModel>>(
            LocationRequest(
                contetGroupId = getContentGroupId()!!,
                marketGroupId = getMarketGroupId() ?: 0,
                timeStamp = time
            )
        ).subscribe {
                result, exception ->
            if (exception != null){
                response.onNext(arrayOf())
                handleException(exception)
            }else{
                response.onNext(result!!)
                if (result.isEmpty()) return@subscribe
                // Only the first result entry supplies the channel key and type, and the
                // subscriber is kept so that stopSignalRObservation can leave it.
                signalRSubScribe = SocketSubscriber(
                    page = "Live-Page",
                    key = result.first().marketViewKey ?: "",
                    value = result.first().marketViewType ?: "",
                    contentId = getContentGroupId() ?: 0,
                    delayTime = SocketTimer.PRELIVE_DELAY
                )
                WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
            }
        }
        disposable.add(requestDisposable)
        // Each push calls this method again, so this check keeps one stream subscription alive
        // instead of adding another on every refetch.
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null){
            // Refetch with the pushed timestamp when this page's channel reports an update
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                // Pushes for other subscribers, and pushes without a timestamp, are ignored.
                if (it == signalRSubScribe && !it.timeStamp.isNullOrEmpty()){
                    fetchDataWithTimeStamp(it.timeStamp!!)
                }
            }
        }
    }
}
