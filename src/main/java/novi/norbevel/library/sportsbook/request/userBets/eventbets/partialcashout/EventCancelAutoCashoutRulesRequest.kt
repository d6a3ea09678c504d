/*
 * Builds a POST request that cancels auto-cashout rules for one ticket, sending the ticket id as a
 * JSON body.
 */
package novi.norbevel.library.sportsbook.request.userbets.eventbets.partialcashout

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
Cancels autocashout for the specified ticket.

#Method
POST

#Path
OpenBetsByBetContext/CancelAutoCashoutRules
 */
internal class EventCancelAutoCashoutRulesRequest(private val ticketId: String?) : NoviRequest() {

    override var path: String = "OpenBetsByBetContext/CancelAutoCashoutRules"
        set(value) {}
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            // Built fresh on each read, so ticketId "T1" yields {"ticketId":"T1"}; assignments to
            // body are discarded.
            val jsonObject = JsonObject()
            jsonObject.addProperty("ticketId", ticketId)
            return jsonObject.toString()
        }
        set(value) {}
}
