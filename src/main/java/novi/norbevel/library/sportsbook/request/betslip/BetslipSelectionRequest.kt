/*
 * Describes a POST to betslip/toggleitemselection that sends only the composite id.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class BetslipSelectionRequest(private val compositeId: String) : NoviRequest() {
    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "betslip/toggleitemselection"

    /**
     * The JSON is rebuilt on every read under the lowercase key compositeId, and assignments are
     * ignored.
     */
    override var body: String?
        get() = run {

            val jsonObject = JsonObject()
            jsonObject.addProperty("compositeId", compositeId)

            jsonObject.toString()
        }
        set(_) {}
}
