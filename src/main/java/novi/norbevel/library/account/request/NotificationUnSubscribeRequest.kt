/*
 * Builds a POST that unsubscribes from bet notifications. The JSON body holds only the bet id
 * array, rebuilt on every read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Unsubscribes the device from push notifications for the given bets.
 */
class NotificationUnSubscribeRequest(private val subscribeBetsIds: List<Int>) : NoviRequest() {

    override var path: String = "useraccount/bet-notifications-unsubscribe"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            val ids = JsonArray()
            // Ids are copied in list order with duplicates kept, so [3,3] sends {"betIds":[3,3]}.
            // An empty list sends an empty array.
            subscribeBetsIds.forEach { ids.add(it) }
            body.add("betIds", ids)
            return body.toString()
        }
        set(value) {}
}
