/*
 * GET request for market views at marketviews/event/{sport}/{betContextId} on baseSBUrl. Each read
 * of queryParameter puts timestamp into the default URL parameters, as empty text when timeStamp
 * is null. Assigning queryParameter, method or path has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class EventRequest(private val sport: Int, private val betContextId: Int, val timeStamp: String?) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var queryParameter: Map<String, String>
        get() {
            return defaultUrlParams.apply {
                put("timestamp", timeStamp ?: "")
            }
        }
        set(value) {}

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String
        get() {
            return "marketviews/event/${sport}/${betContextId}"
        }
        set(value) {}

}
