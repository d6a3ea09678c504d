/*
 * A POST that replaces an event's alert topics for one device. The JSON body is rebuilt from the
 * constructor values each time body is read.
 */
package novi.norbevel.library.sportsbook.request.notifications

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * POST that sets the alert topics of one event for this device; topics holds the chosen sysnames.
 */
class NotificationsSubmitRequest(
    private val betContextId: Int,
    private val eventsysname: String,
    private val topics: List<String>,
    private val token: String,
    private val deviceId: String
) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // Example body:
            // {"betContextId":7,"eventSysname":"tennis","topics":["goal"],"token":"t","deviceId":"d"}.
            val jsonBody = JsonObject()
            jsonBody.addProperty("betContextId", betContextId)
            jsonBody.addProperty("eventSysname", eventsysname)
            // Topics keep their list order, and an empty list is sent as [].
            jsonBody.add("topics", JsonArray().apply { topics.forEach { add(it) } })
            jsonBody.addProperty("token", token)
            jsonBody.addProperty("deviceId", deviceId)
            return jsonBody.toString()
        }
        set(value) {}

    /**
     * A fixed relative path under the sportsbook base URL.
     */
    override var path: String = "notifications/submit"
}
