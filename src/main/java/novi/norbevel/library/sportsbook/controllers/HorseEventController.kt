/*
 * Loads one horse racing event for a bet context and keeps it current over a socket channel.
 * initRequest must run before fetchData, which requests the event, publishes it on response, then
 * joins a socket channel keyed by the event's market view values. A stream listener calls
 * fetchData again whenever the socket reports this controller's subscriber, and
 * stopSignalRObservation leaves that channel.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.request.HorseRaceRequest

internal class HorseEventController : BaseController() {
    var response: PublishSubject<HorseRacingEventViewModel> = PublishSubject.create()

    private lateinit var request: HorseRaceRequest
    private var signalRSubScribe: SocketSubscriber? = null

    private val contentGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId


    fun initRequest(betContextId: Int) {
        // A missing content group id in the configuration becomes 0 here.
        request = HorseRaceRequest(this.contentGroupId ?: 0, betContextId)
    }

    override fun fetchData() {
        super.fetchData()
        // Throws if initRequest has not run, because request is lateinit.
        disposable.add(doRequest<HorseRacingEventViewModel>(request).subscribe { horseRacingEvent, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@subscribe
            }
            horseRacingEvent.calcCompositeId()
            response.onNext(horseRacingEvent)
            // Each successful fetch replaces the subscriber, so the listener below compares
            // against the newest one.
            signalRSubScribe = SocketSubscriber("Event-Page",horseRacingEvent.marketViewKey ?: "", horseRacingEvent.marketViewType ?: "", contentGroupId ?: 0, 2000L)
            WebSocketManager.shared(HubType.cacheSB).joinAtChannel(signalRSubScribe!!)
        })

        // Refetch whenever the socket reports an update for this subscription
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            // A listener is created only when none exists or the old one is disposed, so repeated
            // fetches don't stack listeners.
            signalRDisposable = WebSocketManager.streamSignalR.subscribe { substriber ->
                if (substriber == this.signalRSubScribe) {
                    this.fetchData()
                }
            }
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let { WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it) }
    }
}
