/*
 * Builds a POST that reports a payment transaction together with a device fingerprint. The body is
 * a flat JSON object of four strings, rebuilt from the constructor values each time body is read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Sends the device fingerprint together with a payment transaction.
 */
class IovationPaymentInfoRequest(
    private val blackBoxId: String,
    private val transactionMethod: String,
    private val transactionId: String,
    private val type: String
) : NoviRequest() {

    override var path: String = "useraccount/iovation-payment-info"

    /**
     * Assignments are dropped, so the method is always POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The server key is "blackBox" while the field is blackBoxId. The other three keys
            // match their field names.
            body.addProperty("blackBox", blackBoxId)
            body.addProperty("transactionMethod", transactionMethod)
            body.addProperty("transactionId", transactionId)
            body.addProperty("type", type)
            return body.toString()
        }
        set(value) {}
}
