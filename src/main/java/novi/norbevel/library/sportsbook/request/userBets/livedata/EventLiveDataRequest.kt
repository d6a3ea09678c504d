/*
 * Builds a GET for one event's live data on the sportsbook base URL, with the bet context id in
 * the path and a timestamp query parameter.
 */
package novi.norbevel.library.sportsbook.request.userbets.livedata

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
Retrieves the real-time information for an event.

#Method
GET

#Path
marketviews/event-livedata/{betContextId}
 */

internal class EventLiveDataRequest(
    private val betContextId: Int,
    val timeStamp: String?
) : NoviRequest() {

    override val baseUrl: String
    get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
    get() = Method.GET
    set(value) {}
    override var path: String
    get() = "marketviews/event-livedata/$betContextId"
    set(value) {}

    override var queryParameter: Map<String, String>?
    get() {
        // Adds timestamp to the default URL parameters; a null timeStamp is sent as an empty
        // string.
        val superParams = defaultUrlParams
        superParams["timestamp"] = timeStamp ?: ""
        return superParams
    }
    set(value) {}
}
