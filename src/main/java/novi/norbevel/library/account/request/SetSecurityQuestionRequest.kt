/*
 * Builds a POST that sets the account's security question and answer as a JSON body, with the
 * password sent alongside them.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SetSecurityQuestionRequest(
    private val password: String?,
    private val question: String?,
    private val answer: String?
) : NoviRequest() {

    /**
     * Getter-backed, so the path stays fixed even if something assigns to it.
     */
    override var path: String
        get() = "api/user-settings/security-question"
        set(value) {}

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * JSON keys differ from parameter names: question goes out as passwordQuestion and answer as
     * passwordAnswer; null arguments become JSON null.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("password", password)
            body.addProperty("passwordQuestion", question)
            body.addProperty("passwordAnswer", answer)
            return body.toString()
        }
        set(value) {}
}
