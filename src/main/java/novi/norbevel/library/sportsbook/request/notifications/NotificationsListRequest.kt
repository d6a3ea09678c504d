/*
 * A GET for an event's alert topics. The sport sysname and bet context go in the path, and the
 * token and device id go in the query.
 */
package novi.norbevel.library.sportsbook.request.notifications

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * GET for the alert topics of one event, with the user's current choices for this device.
 */
class NotificationsListRequest(
    private val eventsysname: String,
    private val betContextId: Int,
    private val token: String,
    private val deviceId: String
) : NoviRequest() {

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var queryParameter: Map<String, String>
        get() {
            // apply adds token and deviceId to defaultUrlParams and returns that same map.
            return defaultUrlParams.apply {
                put("token", token)
                put("deviceId", deviceId)
            }
        }
        set(value) {}

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * For example, sysname tennis with context 7 gives notifications/topics/tennis/7.
     */
    override var path: String
        get() = "notifications/topics/${eventsysname}/${betContextId}"
        set(value) {}
}
