/*
 * Removes one item from the betslip by posting its compositeId in a JSON object.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetslipRemoveRequest(private val compositeId: String) : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // For example, compositeId "abc" gives the body {"compositeId":"abc"}, rebuilt on each
            // read.
            jsonBody.addProperty("compositeId", compositeId)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "betslip/removeitem"

}
