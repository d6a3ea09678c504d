/*
 * A POST whose body carries only the ticket id, sent to OpenBets/CancelAutoCashoutRules.
 */
package novi.norbevel.library.sportsbook.request.partialCashout

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * Cancels the auto cash out rules of the given ticket.
 */
internal class CancelAutoCashoutRulesRequest(private val ticketId: String?) : NoviRequest() {

    /**
     * The empty setter keeps the method fixed at POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // A null ticketId is written as JSON null, giving {"ticketId":null}.
            jsonBody.addProperty("ticketId", ticketId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "OpenBets/CancelAutoCashoutRules"
}
