/*
 * GET request for navigation/coupon/v2/{contentGroup}/{rootMarketViewId}/{marketViewGroupIds} on
 * baseSBUrl. A null marketViewGroupIds appears in the path as the text null, and assigning method
 * or path has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponLevelTwoRequest(private val contentGroup: Int, private val rootMarketViewId: Int, private val marketViewGroupIds: String?) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() {
            return "navigation/coupon/v2/${contentGroup}/${rootMarketViewId}/${marketViewGroupIds}"
        }
        set(value) {}
}
