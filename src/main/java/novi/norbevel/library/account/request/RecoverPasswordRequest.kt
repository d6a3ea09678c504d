/*
 * Builds a POST for password recovery. Its JSON body pairs the user name with the email and is
 * rebuilt each time body is read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Asks for a password recovery for the given user name and email.
 */
class RecoverPasswordRequest(
    private val username: String,
    private val email: String
) : NoviRequest() {

    override var path: String = "useraccount/recover-password"

    /**
     * Assignments are discarded, so the method is always POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The key is lowercase "username", which the recovery requests in this package share.
            body.addProperty("username", username)
            body.addProperty("email", email)
            return body.toString()
        }
        set(value) {}
}
