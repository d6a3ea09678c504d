package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * BetslipToggleRequest class
 *
 * Toggles a betslip item. This will add the item to the betslip if it is not already in it, or remove it if it is.
 *
 */
internal class BetslipToggleRequest(
    private val compositeId: String,
    private val price: Double
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "betslip/toggleitem"

    override var body: String?
        get() = run {

            val jsonObject = JsonObject()
            jsonObject.addProperty("CompositeId", compositeId)
            // Price is sent as a string, e.g. 1.5 becomes "1.5", using Kotlin's Double formatting.
            jsonObject.addProperty("Price", price.toString())

            jsonObject.toString()
        }
        set(_) {}
}
