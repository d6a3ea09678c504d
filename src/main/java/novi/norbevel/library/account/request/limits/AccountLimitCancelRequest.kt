/*
 * Builds a POST that cancels a pending account limit request, identified by an id and a limit
 * type.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.LimitTypes

class AccountLimitCancelRequest(private val data: Pair<Int, LimitTypes?>) : NoviRequest() {

    override var path: String
        get() = "useraccount/cancel-limit-request"
        set(value) {}

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The pair's first value is the request id and the second an optional limit type.
            val (id, limitType) = data
            // A null limit type is sent as JSON null; e.g. Pair(42, null) gives
            // {"limitType":null,"id":42}.
            body.addProperty("limitType", limitType?.type)
            body.addProperty("id", id)
            return body.toString()
        }
        set(value) {}
}
