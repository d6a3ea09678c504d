/*
 * Posts the odds-change acceptance setting to the betslip as a one-field JSON body.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetSlipUpdateOdd(val acceptOddsChange: Int?) : NoviRequest() {
    override var method: Method
        get() {
            return Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // A null acceptOddsChange is sent as a JSON null, so the field appears in every body.
            jsonBody.addProperty("acceptOddsChange", acceptOddsChange)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "betslip/UpdateAcceptOddsChange"
}
