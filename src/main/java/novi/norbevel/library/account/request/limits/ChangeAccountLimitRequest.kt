/*
 * Builds a POST that changes one limit type. The limit model is nested under a key named by
 * limitType, and the password sits at the top level, all rebuilt on each read.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.Gson
import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.SingleChangeLimit

/**
 * Changes one kind of limit (daily, weekly, monthly); the password confirms it.
 */
class ChangeAccountLimitRequest(
    private val singleLimitRequestModel: SingleChangeLimit,
    private val limitType: String,
    private val password: String
) : NoviRequest() {

    override var path: String = "useraccount/change-limit"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // The limit values are sent under the limit type, e.g. {"DepositLimits": {"dailyLimit": 10}}.
            val body = JsonObject()
            // toJsonTree turns the model into a JSON object. A fresh default Gson leaves out the
            // model's null fields.
            body.add(limitType, Gson().toJsonTree(singleLimitRequestModel))
            // JsonObject keeps one value per key. If limitType were "password", this line would
            // replace the limit object.
            body.addProperty("password", password)
            return body.toString()
        }
        set(value) {}
}
