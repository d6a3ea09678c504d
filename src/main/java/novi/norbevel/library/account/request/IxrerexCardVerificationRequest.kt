package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class IxrerexCardVerificationRequest(
    private val transactionStatus: String,
    private val internalReference: Long,
    private val scanReference: String,
    private val accessToken: String?,
    private val errorCode: String?,
    private val cardId: String?
) : NoviRequest() {

    override var body: String
        get() {
            val json = JsonObject()
            json.addProperty("transactionStatus", transactionStatus)
            json.addProperty("internalReference", internalReference)
            json.addProperty("scanReference", scanReference)
            // cardId is always sent and becomes JSON null when it is absent.
            json.addProperty("cardId", cardId)
            // A null accessToken or errorCode is left out of the body entirely.
            accessToken?.let { json.addProperty("accessToken", it) }
            errorCode?.let { json.addProperty("errorCode", it) }
            return json.toString()
        }
        set(_) {}

    /**
     * These are plain properties with backing fields, so assigning method or path does change
     * them, unlike getter-only overrides.
     */
    override var method: Method = Method.POST

    override var path: String = "useraccount/ixrerex-card-verification"
}
