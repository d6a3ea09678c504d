/*
 * Loads a horse-racing overview, publishes each result on response, and keeps it live through
 * socket channels. initRquest must run before fetchData, because request is lateinit and fetchData
 * reads it. The first successful fetch joins one cache-hub channel per meeting and records each
 * subscriber. A single stream subscription then fetches again whenever one of the recorded
 * subscribers is pushed. stopSignalRObservation leaves and forgets those channels, so the next
 * successful fetch joins them afresh.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.request.HorseRaceOverViewRequest

class HorseMarketViewController: BaseController() {

    var response: PublishSubject<HorseRacingDateViewModel> = PublishSubject.create<HorseRacingDateViewModel>()
    private lateinit var request: HorseRaceOverViewRequest
    private var signalRSubScribes: ArrayList<SocketSubscriber> = ArrayList()

    /**
     * A null anywhere along the configuration chain yields null, which the callers replace with 0.
     */
    private val contentGroupId: Int?
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId

    fun initRquest(marketViewGroupId: Int){
        request = HorseRaceOverViewRequest(contentGroupId?: 0, marketViewGroupId)
    }

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest<HorseRacingDateViewModel>(request).subscribe { model: HorseRacingDateViewModel, error: Throwable? ->
                error?.let {
                    // A failed request skips both the emission and the channel joining.
                    handleException(it)
                    return@subscribe
                }
                response.onNext(model)
                // Channels are joined only while the list is empty, so fetches triggered by pushes
                // do not join the same channels twice.
                if (signalRSubScribes.isNullOrEmpty()) {
                    model.days?.forEach { day ->
                        day.countries?.forEach { countrie ->
                            countrie.meetings?.forEach { meetiing ->
                                val subscriberModel = SocketSubscriber(
                                    "Event-Page",
                                    meetiing.marketViewKey,
                                    meetiing.marketViewType,
                                    contentGroupId ?: 0,
                                    4000
                                )
                                WebSocketManager.shared(HubType.cache).joinAtChannel(subscriberModel)
                                signalRSubScribes.add(subscriberModel)
                            }
                        }
                    }
                }
            }
        )
        // Reload the data whenever one of the joined channels pushes an update
        if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
            signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                if (signalRSubScribes.contains(it)) {
                    // This nested fetchData finds signalRDisposable still active, so it does not
                    // add a second stream subscription.
                    fetchData()
                }
            }
        }
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribes.forEach {
            WebSocketManager.shared(HubType.cache).leaveSubscriber(it)
        }
        // Clearing the list lets the next successful fetch pass the empty check and join the
        // channels again.
        signalRSubScribes.clear()
    }

}
