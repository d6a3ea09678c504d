/*
 * Builds the POST that creates the account, sending the black box identifier in a JSON body.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class CreateAccountRequest(private val blackBoxId: String?) : NoviRequest() {

    override var path: String = "useraccount/Registration-CreateAccount"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // A null identifier is sent as an empty string, so the blackBox key is always present.
            body.addProperty("blackBox", blackBoxId ?: "")
            return body.toString()
        }
        set(value) {}

}
