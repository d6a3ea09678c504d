/*
 * Builds a POST that subscribes the device to bet notifications. The JSON body holds a bet id
 * array, the push token and the device id, and is rebuilt each time body is read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Subscribes the device to push notifications for the given bets.
 */
class NotificationSubscribeRequest(
    private val subscribeBetsIds: List<Int>,
    private val token: String,
    private val deviceID: String
) : NoviRequest() {

    override var path: String = "useraccount/bet-notifications-subscribe"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            val ids = JsonArray()
            // The ids keep their list order and duplicates are kept. An empty list sends
            // "betIds":[].
            subscribeBetsIds.forEach { ids.add(it) }
            body.add("betIds", ids)
            body.addProperty("token", token)
            // The key is spelled "deviceId", although the field is deviceID.
            body.addProperty("deviceId", deviceID)
            return body.toString()
        }
        set(value) {}
}
