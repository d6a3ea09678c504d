/*
 * Toggles the banker flag of one betslip item with a POST whose JSON body carries that item's
 * compositeId.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetslipBankerRequest(private val compositeId: String) : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            jsonBody.addProperty("compositeId", compositeId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "betslip/toggleitembanker"

}
