/*
 * Describes a POST to openbets/submitcashout. Each read of body rebuilds the JSON from the
 * constructor's bet id and amount.
 */
package novi.norbevel.library.sportsbook.request.userBets

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST that cashes out the open bet with the given id for the given amount.
 */
internal class SubmitCashoutRequest(private val openBetsId: Int, private val cashoutAmount: Double) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // With id 12 and amount 4.5 the getter returns {"openBetsId":12,"cashoutAmount":4.5}.
            // Assigning body has no effect.
            val jsonBody = JsonObject()
            jsonBody.addProperty("openBetsId", openBetsId)
            jsonBody.addProperty("cashoutAmount", cashoutAmount)
            return jsonBody.toString()
        }
        set(value) {}

    override var path: String = "openbets/submitcashout"
}
