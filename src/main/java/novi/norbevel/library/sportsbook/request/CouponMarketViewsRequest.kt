/*
 * GET request for marketviews/coupon/{sport}/{marketViewGroupId}/{ids} on baseSBUrl. The ids
 * string goes into the path unchanged, and assigning method or path has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponMarketViewsRequest(private val sport: Int, private val marketViewGroupId: Int, private val ids: String) : NoviRequest()  {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() {
            return "marketviews/coupon/${sport}/${marketViewGroupId}/${ids}"
        }
        set(value) {}
}
