/*
 * Sets the stake on one bet-slip selection and builds the POST body for betslip/saveamounts, which
 * lists every single and multiple stake. The constructor first writes the new amount into the
 * passed selections object, which mutates it. It then serializes all items into the JSON array
 * that the body getter returns.
 */
package novi.norbevel.library.sportsbook.request.betslip

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelections

internal class BetslipSaveAmmountRequest(private val selections: BetSlipSelections, private val compositeId: String, private val price: Double) : NoviRequest() {

    private val jsonArray = JsonArray()

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "betslip/saveamounts"

    override var body: String?
        get() = jsonArray.toString()
        set(_) {}

    init {

        val item = selections.items.find { it.id == compositeId }

        // When no single has this id, multiples are matched by userBetTypeSysname instead. If
        // neither matches, no amount changes, but the full body is still built.
        if (item == null) {
            val multipleItem = selections.multiplesItems.find { it.userBetTypeSysname == compositeId }
            multipleItem?.amount = price
        } else {
            item.amount = price
        }

        selections.items.forEach { item ->

            val jsonObject = JsonObject()
            jsonObject.addProperty("ID", item.id.toString())
            // A missing amount is sent as 0.0, so an unstaked single yields an Amount of 0.0.
            jsonObject.addProperty("Amount", item.amount ?: 0.0)
            jsonArray.add(jsonObject)
        }

        selections.multiplesItems.forEach { item ->

            val jsonObject = JsonObject()
            jsonObject.addProperty("ID", item.userBetTypeSysname)
            jsonObject.addProperty("Amount", item.amount ?: 0.0)
            jsonArray.add(jsonObject)
        }
    }
}
