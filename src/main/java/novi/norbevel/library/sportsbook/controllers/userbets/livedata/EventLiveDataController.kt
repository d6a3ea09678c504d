/*
 * Fetches live data for one bet context's event and pushes each result to `response`. It refetches
 * whenever the socket stream reports an update for this controller's channel. `fetchData` first
 * looks up a timestamp and then calls `fetchDataWithTimeStamp`, while socket updates that carry a
 * timestamp call it directly. The `signalRSubScribe` object is shared between joining, filtering
 * and leaving the channel, so a start must come before a stop.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.livedata

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.userbets.livedata.EventLiveDataRequest

class EventLiveDataController(private val betContextId: Int): BaseController() {

    private var request: EventLiveDataRequest? = null
    private var signalRSubScribe: SocketSubscriber? = null
    /**
     * As a PublishSubject, it gives observers only the models emitted after they subscribe.
     */
    var response: PublishSubject<OpenBetsLiveDataModel> = PublishSubject.create()

    private fun getContentGroupId():Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun fetchData() {
        super.fetchData()
        fetchTimeStamp(betContextId.toString(), ContentUpdateTypes.marketviewEvent,) { timeStamp ->
            this.fetchDataWithTimeStamp(timeStamp)
        }
    }

    override fun startSignalRObservation() {
        // A new subscriber is built on every start, so the stream filter compares against the
        // latest one; when no content group id is configured, 0 is passed.
        signalRSubScribe = SocketSubscriber("Event-Page", "C$betContextId", "EVENT", getContentGroupId() ?: 0, 2000)
        val manager = WebSocketManager.shared(HubType.cacheSB)
        signalRSubScribe?.let {
            manager.joinAtChannel(it)
        }
        // The stream subscription is only created when none exists or the previous one was
        // disposed, so repeated starts don't stack duplicate listeners.
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            signalRDisposable = WebSocketManager.streamSignalR
                .subscribe { subscriber ->
                    // Only react to updates for this controller's channel
                    if (subscriber == signalRSubScribe) {
                        // A null or empty timestamp falls back to `fetchData`, which fetches a
                        // timestamp before requesting.
                        when (val timeStamp = subscriber.timeStamp) {
                            null,
                            "" -> fetchData()
                            else -> {
                                fetchDataWithTimeStamp(timeStamp)
                            }
                        }
                    }
                }
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let {
            // Leaves the channel on the same cacheSB hub it was joined on.
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it)
        }
    }

    private fun fetchDataWithTimeStamp(timestamp: String?) {
        super.fetchData()
        fetchDataTries = 0
        request = EventLiveDataRequest(betContextId, timestamp)
        request?.let {
            val single = doRequest<OpenBetsLiveDataModel>(it)
            // On failure, `handleException` runs and nothing is emitted; on success, the model
            // handles its live data for its own event sysname before reaching observers.
            val disposable = single.subscribe { model, throwable ->
                if (throwable != null) {
                    handleException(throwable)
                    return@subscribe
                }
                model.handleLiveData(model.eventSysname)
                response.onNext(model)
            }
            // Kept in the shared container so it can be disposed along with the controller's other
            // requests.
            this.disposable.add(disposable)
        }
    }
}
