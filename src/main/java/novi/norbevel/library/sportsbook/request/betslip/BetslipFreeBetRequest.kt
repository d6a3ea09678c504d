/*
 * Toggles a free bet on the betslip by posting its id as a one-field JSON object.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetslipFreeBetRequest(val freeBetId: Int) : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // freeBetId is a non-null Int, so it is always written as a JSON number; for example,
            // 12 gives {"freeBetId":12}.
            jsonBody.addProperty("freeBetId", freeBetId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "betslip/togglefreebetId"
}
