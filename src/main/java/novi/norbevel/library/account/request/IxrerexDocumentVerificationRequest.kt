package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class IxrerexDocumentVerificationRequest(
    private val transactionStatus: String,
    private val internalReference: Long,
    private val scanReference: String,
    private val accessToken: String?,
    private val errorCode: String?
) : NoviRequest() {

    override var body: String
        get() {
            val json = JsonObject()
            json.addProperty("transactionStatus", transactionStatus)
            json.addProperty("internalReference", internalReference)
            json.addProperty("scanReference", scanReference)
            // A null token or code is omitted rather than written as null, so a failure with no
            // token sends only errorCode.
            accessToken?.let { json.addProperty("accessToken", it) }
            errorCode?.let { json.addProperty("errorCode", it) }
            return json.toString()
        }
        set(_) {}

    /**
     * Because it has a backing field, a later assignment replaces this method, and the same holds
     * for path.
     */
    override var method: Method = Method.POST

    override var path: String = "useraccount/ixrerex-document-verification"
}
