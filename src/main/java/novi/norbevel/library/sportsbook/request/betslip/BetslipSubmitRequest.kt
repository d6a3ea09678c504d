/*
 * Builds the POST body for betslip/submit once, at construction, as a JSON array of ID and Amount
 * objects taken from the bet-slip model.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

/**
 * Betslip submit request
 *
 * Uses body json to submit a bet with items.
 *
 */
internal class BetslipSubmitRequest(private val model: BetSlipModel) : NoviRequest() {

    override var method: Method = Method.POST

    override var path: String = "betslip/submit"

    override var body: String? = null

    init {

        val jsonArray = JsonArray()

        // Singles come first, keyed by their id as a string, followed by multiples. A null
        // selections object or a null list adds nothing, so an empty slip sends [].
        model.selections?.items?.forEach {

            val jsonObject = JsonObject()
            jsonObject.addProperty("ID", it.id.toString())
            jsonObject.addProperty("Amount", it.amount ?: 0.0)
            jsonArray.add(jsonObject)
        }

        model.selections?.multiplesItems?.forEach {

            val jsonObject = JsonObject()
            jsonObject.addProperty("ID", it.userBetTypeSysname)
            jsonObject.addProperty("Amount", it.amount ?: 0.0)
            jsonArray.add(jsonObject)
        }

        // The body is fixed at this point, so later changes to the model do not reach it.
        body = jsonArray.toString()
    }

}
