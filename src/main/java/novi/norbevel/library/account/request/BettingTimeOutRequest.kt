/*
 * Builds a POST for a betting time-out. Its JSON body is rebuilt from the two constructor values
 * every time body is read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Posts the chosen betting time-out option together with the account password.
 */
class BettingTimeOutRequest(
    private val option: String,
    private val password: String
) : NoviRequest() {

    override var path: String = "useraccount/betting-timeout"

    /**
     * Assignments are dropped, so the method is always POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // With option "A" and password "p" the body reads {"option":"A","password":"p"}.
            val body = JsonObject()
            body.addProperty("option", option)
            body.addProperty("password", password)
            return body.toString()
        }
        set(value) {}
}
