/*
 * Loads the market view for one bet context and pushes each result, or an empty model on failure,
 * to subscribers of response. Call initRequest before fetchData: fetchData first gets a timestamp
 * for the marketview update type, then fetchDataWithTimeStamp builds an EventRequest from the
 * configured sports content group id and the stored context id. Each request subscription is added
 * to the inherited disposable container.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.sportsbook.request.EventRequest

class EventMarketViewController : BaseController() {

    private var betContextId: Int? = null
    private var request: EventRequest? = null
    private var signalRSubScribe: SocketSubscriber? = null
    /**
     * Read from SportBookStorage on every access, so it is null until the configuration, its
     * content and contentGroups are all present.
     */
    private val contentGroupId: Int?
        get() {
            return SportBookStorage.shared.configuration?.content?.let { content ->
                return content.contentGroups?.sportsContentGroupId
            }
        }
    /**
     * A PublishSubject gives subscribers only the models emitted after they subscribe.
     */
    var response: PublishSubject<EventMarketViewModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        // A missing betContextId becomes "0", so calling fetchData before initRequest asks for
        // context 0.
        fetchTimeStamp(
            (betContextId ?: 0).toString(),
            ContentUpdateTypes.marketviewEvent
        ) { timeStamp ->
            fetchDataWithTimeStamp(timeStamp)
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        // Leaves the cacheSB hub only when a subscriber has been set; otherwise it does nothing
        // beyond the base call.
        signalRSubScribe?.let { subscriber ->
            WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(subscriber)
        }
    }

    fun initRequest(betContextId: Int) {
        this.betContextId = betContextId
    }

    private fun fetchDataWithTimeStamp(timeStamp: String?) {
        super.fetchData()
        // With no content group yet, a retry is queued while canRetryFetch allows; no request is
        // made on this pass. Once the retries are used up, an empty model is emitted instead.
        if (contentGroupId == null && canRetryFetch()) {
            addRetryJob()
        } else if (contentGroupId == null) {
            response.onNext(EventMarketViewModel())
        }
        // Runs only when the group id is known; resetting fetchDataTries means any later missing
        // group id starts its retry count again from zero.
        contentGroupId?.let {
            fetchDataTries = 0
            request = EventRequest(it, betContextId ?: 0, timeStamp)
            request?.let { request ->
                val single = doRequest<EventMarketViewModel>(request)
                // Errors emit an empty model on response, then go to handleException.
                single.subscribe({ model, error ->
                    error?.let {
                        response.onNext(EventMarketViewModel())
                        handleException(it)
                    } ?: let {
                        response.onNext(model)
                    }
                }).also { disposable ->
                    this.disposable.add(disposable)
                }
            }
        }
    }
}
