/*
 * Describes a POST to betslip/tryadditem that carries only the CompositeId. The body getter builds
 * fresh JSON on every read and ignores assignments.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

internal class BetslipTryAddRequest(private val compositeId: String) : NoviRequest() {

    override var path: String = "betslip/tryadditem"

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String?
        get() = run {
            val jsonObject = JsonObject()
            jsonObject.addProperty("CompositeId", compositeId)
            jsonObject.toString()
        }
        set(_) {}
}
