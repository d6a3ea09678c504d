/*
 * A POST that registers a push token for a device. It sends both values as a JSON body to
 * notifications/subscribe on the sportsbook base URL.
 */
package novi.norbevel.library.sportsbook.request.notifications

import com.google.gson.JsonObject
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * Registers the device push token for event notifications.
 */
class NotificationsSubscribeRequest(private val token: String, private val deviceId: String) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    /**
     * The setter ignores assignments, so the method stays POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // Built fresh on each read, for example {"token":"t","deviceId":"d"}. No topics are
            // sent here.
            val jsonBody = JsonObject()
            jsonBody.addProperty("token", token)
            jsonBody.addProperty("deviceId", deviceId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "notifications/subscribe"
}
