/*
 * A POST that sends the new multi-table reality-check interval, unchanged, under the JSON key
 * newInterval.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Changes the interval of the multi-table reality check.
 */
class ChangeMTRealityCheckRequest(private val newInterval: String) : NoviRequest() {

    override var path: String = "useraccount/change-mt-reality-check-interval"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * The body is rebuilt from newInterval on every read, and the empty setter drops any
     * assignment, as it does for method.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("newInterval", newInterval)
            return body.toString()
        }
        set(value) {}
}
