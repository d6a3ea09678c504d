/*
 * Sends the same body as AcknowledgeCashoutBetRequest, but to the OpenBetsByBetContext path
 * instead of openbets.
 */
package novi.norbevel.library.sportsbook.request.userBets

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST that acknowledges the cash out result of an open bet in the current bet context.
 */
internal class EventAcknowledgeCashoutBetRequest(private val openBetsId: Int) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // For example, id 42 gives {"openBetsId":42}.
            jsonBody.addProperty("openBetsId", openBetsId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "OpenBetsByBetContext/acknowledgecashout"
}
