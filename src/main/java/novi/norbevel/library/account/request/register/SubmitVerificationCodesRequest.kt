/*
 * Builds a POST that submits the SMS and email verification codes together in one JSON body.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SubmitVerificationCodesRequest(private var smsCode: String?, private val emailCode: String?) : NoviRequest() {

    override var path: String = "useraccount/post-registration/submit-verification-codes"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * Both codes are nullable; a missing one is sent as JSON null, so one code can be submitted
     * while the other is null.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("smsCode", smsCode)
            body.addProperty("emailCode", emailCode)
            return body.toString()
        }
        set(value) {}

}
