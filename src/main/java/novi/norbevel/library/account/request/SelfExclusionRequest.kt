/*
 * Builds a POST request that sends the chosen self-exclusion option together with the account
 * password as a JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SelfExclusionRequest(private val option: String, private val password: String) : NoviRequest() {

    override var path: String = "useraccount/self-exclusion"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * Rebuilt on every read from the constructor values; the empty setter means any assigned value
     * is dropped.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("option", option)
            body.addProperty("password", password)
            return body.toString()
        }
        set(value) {}
}
