/*
 * Loads the market view selections for a coupon and sends the model to the response subject. On
 * failure, an empty model is sent before the error is handled. initRequest must run before
 * fetchData, because the request is lateinit.
 */
package novi.norbevel.library.sportsbook.controllers.coupon

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.events.CouponViewSelectionsModel
import novi.norbevel.library.sportsbook.request.CouponMarketViewsRequest

class CouponViewSelectionsController : BaseController() {

    /**
     * Reading this before initRequest runs throws UninitializedPropertyAccessException.
     */
    private lateinit var request: CouponMarketViewsRequest
    var response: PublishSubject<CouponViewSelectionsModel> = PublishSubject.create()

    private var signalRSubScribe: SocketSubscriber? = null

    override fun fetchData() {
        super.fetchData()

        disposable.add(doRequest<CouponViewSelectionsModel>(request).subscribe { data, error ->
            if (error != null) {
                // An empty model still reaches subscribers, so the coupon page they load goes on.
                response.onNext(CouponViewSelectionsModel())
                handleException(error)
            } else {
                // The model is sent only on success; on error only the empty model above is sent.
                response.onNext(data)
            }
        })
    }

    private fun getContentGroupId(): Int? {
        return SportBookStorage.shared.configuration?.content?.contentGroups?.sportsContentGroupId
    }

    override fun stopSignalRObservation() {
        super.stopSignalRObservation()
        signalRSubScribe?.let { WebSocketManager.shared(HubType.cacheSB).leaveSubscriber(it) }
    }

    fun initRequest(marketViewGroupId: Int, ids: String) {
        val request = CouponMarketViewsRequest(
            sport = getContentGroupId() ?: 0,
            marketViewGroupId = marketViewGroupId,
            ids = ids
        )

        this.request = request
    }
}
