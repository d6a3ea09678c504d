/*
 * Builds a POST asking the server to resend a verification code of the given type.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class ResendVerificationCodeRequest(private val codeType: String) : NoviRequest() {

    override var path: String = "useraccount/post-registration/resend-verification-code"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * codeType is non-null and is passed through unchecked as the only field of the body.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("codeType", codeType)
            return body.toString()
        }
        set(value) {}

}
