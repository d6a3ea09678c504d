/*
 * Builds a POST that changes the password. The JSON body holds the old password and both new
 * entries as given.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Changes the password; the server checks the old one and that both new ones match.
 */
class ResetPasswordRequest(
    private val oldPassword: String,
    private val newPassword: String,
    private val repeatPassword: String
) : NoviRequest() {

    override var path: String = "useraccount/reset-password"

    /**
     * The empty setter keeps the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("oldPassword", oldPassword)
            body.addProperty("newPassword", newPassword)
            // Both new entries are sent unchanged, and nothing in this class compares them.
            body.addProperty("repeatPassword", repeatPassword)
            return body.toString()
        }
        set(value) {}
}
