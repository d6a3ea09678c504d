package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class AutoLoginRequest(
    private val refreshToken: String
) : NoviRequest() {

    /**
     * The body is rebuilt on every read, and the empty setter ignores any assignment to it.
     */
    override var body: String
        get() {
            val json = JsonObject()
            json.addProperty("token", refreshToken)
            return json.toString()
        }
        set(_) {}

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "useraccount/auto-login"
}
