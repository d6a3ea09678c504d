package novi.norbevel.library.sportsbook.request.userbets.livedata

import com.google.gson.JsonArray

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
Gets the real-time information for multiple events.
Duplicate BetContextIds are ignored and only one value is retrieved.

#Method
POST

#Path
marketviews/event-livedata
 */

internal class EventsLiveDataRequest(private val betContextIds: Set<Int>) : NoviRequest() {

    override val baseUrl: String
    get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
    get() = Method.POST
    set(value) {}
    override var path: String
    get() = "marketviews/event-livedata"
    set(value) {}

    /**
     * Taking a Set means every id is sent once. For example, {3, 7} becomes "[3,7]". An empty set
     * sends "[]".
     */
    override var body: String?
    get() {
        val json = JsonArray()
        betContextIds.forEach { json.add(it) }
        return json.toString()
    }
    set(value) {}
}
