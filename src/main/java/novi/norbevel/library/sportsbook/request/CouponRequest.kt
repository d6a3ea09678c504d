/*
 * GET request for navigation/coupon/v2/{sport}/{marketViewGroupId} on baseSBUrl. The path is
 * rebuilt on each read, and assigning method or path has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class CouponRequest(private val sport: Int, private val marketViewGroupId: Int) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() {
            return "navigation/coupon/v2/${sport}/${marketViewGroupId}"
        }
        set(value) {}
}
