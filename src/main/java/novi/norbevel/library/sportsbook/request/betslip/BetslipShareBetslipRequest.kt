/*
 * Turns a map of composite ids to prices into the share POST body, with one selection per map
 * entry, plus the isBetBuilder flag.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST that stores a betslip for sharing: one selection per composite id with its price, e.g.
 * {"selections":[{"compositeId":"e7-42","price":1.5}],"isBetBuilder":false}.
 */
class BetslipShareBetslipRequest(
    private val shareBetslipMap: Map<String, Double?>,
    private val isBetBuilder: Boolean
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val selections = JsonArray()
            // Selections follow the map's iteration order, and an empty map sends "selections":[].
            shareBetslipMap.forEach { (compositeId, price) ->
                selections.add(JsonObject().apply {
                    addProperty("compositeId", compositeId)
                    // Gson writes a null price as JSON null, so the price key is always present.
                    addProperty("price", price)
                })
            }
            val jsonBody = JsonObject()
            jsonBody.add("selections", selections)
            jsonBody.addProperty("isBetBuilder", isBetBuilder)
            return jsonBody.toString()
        }
        set(value) {}

    /**
     * This is a relative path, because baseUrl is not overridden here.
     */
    override var path: String = "betslip/share"
}
