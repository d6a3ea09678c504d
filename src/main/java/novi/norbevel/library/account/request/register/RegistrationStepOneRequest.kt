/*
 * Builds the POST that validates the first registration step, sending email, username and
 * password.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class RegistrationStepOneRequest(private var email: String?,
                                 private var username: String?,
                                 private var password: String?) : NoviRequest() {
    /**
     * Unlike getter-backed paths elsewhere, this one has a backing field, so an assignment does
     * change it.
     */
    override var path: String = "useraccount/Registration-PersonalInfo-Validation"

    override var method: Method
        get() = Method.POST
        set(value) {}


    /**
     * Each null argument becomes a JSON null entry, and the keys match the parameter names.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("email", email)
            body.addProperty("username", username)
            body.addProperty("password", password)
            return body.toString()
        }
        set(value) {}
}
