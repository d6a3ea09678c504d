/*
 * Builds a POST that asks for a security question. The body carries one field, rebuilt on each
 * read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Asks for the security question of the given user name.
 */
class RecoverSecurityQuestionRequest(private val userName: String) : NoviRequest() {

    override var path: String = "useraccount/recover-security-question"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The field userName goes out under the lowercase key "username".
            body.addProperty("username", userName)
            return body.toString()
        }
        set(value) {}
}
