/*
 * A POST that sends the three contact flags as JSON booleans, rebuilt from the constructor values
 * on every read of body.
 */
package novi.norbevel.library.account.request.userAccount

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Stores the contact settings: email, phone and sms.
 */
class SetContactSettingsRequest(
    private val email: Boolean,
    private val phone: Boolean,
    private val sms: Boolean
) : NoviRequest() {

    override var path: String = "useraccount/update-contact-settings"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // All three keys are always present, in this order, so true, false, true gives
            // {"email":true,"phone":false,"sms":true}.
            val body = JsonObject()
            body.addProperty("email", email)
            body.addProperty("phone", phone)
            body.addProperty("sms", sms)
            return body.toString()
        }
        set(value) {}
}
