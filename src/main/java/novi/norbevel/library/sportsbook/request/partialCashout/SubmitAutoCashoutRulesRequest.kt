/*
 * A POST carrying a ticket id and optional upper and lower auto cash out limits. Both limits
 * default to null.
 */
package novi.norbevel.library.sportsbook.request.partialCashout

import com.google.gson.JsonObject
import java.math.BigDecimal
import novi.norbevel.library.NoviRequest

/**
 * Submits the auto cash out rules of a ticket. A null limit is sent as a JSON null.
 */
internal class SubmitAutoCashoutRulesRequest(
    private val ticketId: String?,
    private val autoCashoutUpperLimit: BigDecimal? = null,
    private val autoCashoutLowerLimit: BigDecimal? = null
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            jsonBody.addProperty("ticketId", ticketId)
            // A BigDecimal is written as a JSON number with its scale kept. For example, ticket T1
            // with only an upper limit of 20.50 gives
            // {"ticketId":"T1","autoCashoutUpperLimit":20.50,"autoCashoutLowerLimit":null}.
            jsonBody.addProperty("autoCashoutUpperLimit", autoCashoutUpperLimit)
            jsonBody.addProperty("autoCashoutLowerLimit", autoCashoutLowerLimit)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "OpenBets/SubmitAutoCashoutRules2"
}
