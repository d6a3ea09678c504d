/*
 * Loads coupon games as raw JSON and sends each result to the response subject. After each
 * successful load, it leaves the previous socket channels, builds a new channel list from the data
 * and joins those channels on the cacheSB hub. A SignalR stream subscription then refetches
 * whenever a message matches a channel in the current list. initRequest must run before fetchData.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import com.google.gson.JsonElement
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketPages
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.request.LocationRequestV2

class CouponGamesControllerV2: BaseController() {

    /**
     * Set only by initRequest; calling fetchData before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: LocationRequestV2
    var response: PublishSubject<JsonElement> = PublishSubject.create()
    private var signalRSubScribe: List<SocketSubscriber>? = null // liste

    override fun fetchData() {
        super.fetchData()

        disposable.add(doRequest<JsonElement>(request).subscribe { data, error ->
            if (error != null) {
                handleException(error)
            } else {
                response.onNext(data)
                // The old channels must be left before the list is replaced; otherwise their
                // references are lost and they stay joined.
                leaveSubscribers()
                signalRSubScribe = SocketPages.getSubscribersCoupon(data)
                // If no subscriber list is built, the lambda returns here and no stream listener
                // is set up.
                WebSocketManager.shared(HubType.cacheSB).joinAtChannels(signalRSubScribe ?: return@subscribe)

                //NOT: channel'daki bilgilere göre yeniden dataları çekme
                if (signalRDisposable?.isDisposed == true || signalRDisposable == null) {
                    // A new listener is created only when none is live. It reads signalRSubScribe
                    // on each message, so it always checks against the newest list.
                    signalRDisposable = WebSocketManager.streamSignalR.subscribe {
                        signalRSubScribe?.let { channelList ->
                            if (channelList.contains(it)) {
                                // A refetch repeats the whole cycle: leave, rebuild, rejoin.
                                fetchData()
                            }
                        }
                    }
                }
            }
        })
    }

    fun initRequest(marketViewGroupId: Int) {
        val request = LocationRequestV2(
            contetGroupId = getContentGroupId() ?: 0,
            marketGroupId = marketViewGroupId,
            timeStamp = null
        )

        this.request = request
    }

    private fun getContentGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        // Leaves the channels, but the list is kept, so the next fetch leaves the same channels
        // again before it rejoins.
        leaveSubscribers()
    }

    private fun leaveSubscribers() {
        signalRSubScribe?.let {
            for (i in it) {
                WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(i)
            }
        }
    }
}
