package novi.norbevel.library.account.request

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class CancelWithdrawsRequest(
    private val paymentActionId: Int
) : NoviRequest() {

    override var body: String
        get() {
            // The key takes an array, so id 42 becomes {"paymentActionLogIds":[42]}.
            val array = JsonArray()
            array.add(paymentActionId)
            val json = JsonObject()
            json.add("paymentActionLogIds", array)
            return json.toString()
        }
        set(_) {}

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "useraccount/cancel-withdraws"
}
