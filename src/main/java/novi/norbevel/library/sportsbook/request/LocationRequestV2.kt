/*
 * Describes a GET for a location market view under the sportsbook base URL, addressed by content
 * group and market group ids. The caller's timestamp is added to the default URL parameters.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class LocationRequestV2(private val contetGroupId: Int, val marketGroupId: Int,
                        val timeStamp: String?) : NoviRequest() {

    override val baseUrl: String
        get() {
            return ConnectionManagerStorage.shared.baseSBUrl
        }

    /**
     * The empty setters here and below discard any assignment, so method, path and query
     * parameters always come from the getters.
     */
    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.GET
        }
        set(value) {}

    override var path: String
        get() {
            // For example, ids 3 and 7 give "marketviews/location/v2/3/7".
            return "marketviews/location/v2/$contetGroupId/$marketGroupId"
        }
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            val queryParameters = super.defaultUrlParams
            // A null timeStamp is sent as an empty value, so the timestamp key is always present.
            queryParameters["timestamp"] = timeStamp ?: ""
            return queryParameters
        }
        set(value) {}

}
