/*
 * Builds a POST request that submits auto-cashout limits for a ticket; both limits default to
 * null, and the body is a JSON object holding the ticket id and the two limits.
 */
package novi.norbevel.library.sportsbook.request.userbets.eventbets.partialcashout

import com.google.gson.JsonObject

import java.math.BigDecimal

import novi.norbevel.library.NoviRequest

/**
Submits AutoCashout rules

#Path
OpenBetsByBetContext/SubmitAutoCashoutRules2

#Method
POST
 */
internal class EventSubmitAutoCashoutRulesRequest(
    private val ticketId: String?,
    private val autoCashoutUpperLimit: BigDecimal? = null,
    private val autoCashoutLowerLimit: BigDecimal? = null
) : NoviRequest() {

    override var path: String = "OpenBetsByBetContext/SubmitAutoCashoutRules2"
        set(value) {}
    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String?
        get() {
            // Rebuilt on each read in insertion order; ticketId "T1", upper 10.50 and lower 5 give
            // {"ticketId":"T1","autoCashoutUpperLimit":10.50,"autoCashoutLowerLimit":5}.
            val jsonObject = JsonObject()
            jsonObject.addProperty("ticketId", ticketId)
            jsonObject.addProperty("autoCashoutUpperLimit", autoCashoutUpperLimit)
            jsonObject.addProperty("autoCashoutLowerLimit", autoCashoutLowerLimit)
            return jsonObject.toString()
        }
        set(value) {}

}
