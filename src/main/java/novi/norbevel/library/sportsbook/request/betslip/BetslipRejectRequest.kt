/*
 * Saves the rejection handling option for one betslip item. It posts a single-element JSON array
 * that pairs the item's ID with an option number.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

class BetslipRejectRequest(private val compositeId: String, private val option: Int) : NoviRequest() {

    /**
     * This field must be declared above the init block so it already exists when init adds to it.
     */
    private val jsonArrayBody: JsonArray = JsonArray()

    override var path: String = "betslip/saverejectionhandlingoptions"

    init {
        val item = JsonObject()
        item.addProperty("ID", compositeId)
        item.addProperty("Option", option)
        jsonArrayBody.add(item)
    }

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var body: String?
        get() {
            // The array is filled once at construction, so every read returns the same text, for
            // example [{"ID":"a","Option":1}].
            return jsonArrayBody.toString()
        }
        set(value) {}

}
