/*
 * Builds a POST for the card verification settings. Both inputs may be null, and the body is
 * rebuilt on every read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Fetches the settings for the verification of a payment card.
 */
class IxrerexCardSettingsRequest(
    private val cardId: String?,
    private val cardKycStatus: Int?
) : NoviRequest() {

    override var path: String = "useraccount/ixrerex-card-settings"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // A null card id or status stays in the body as a JSON null, e.g.
            // {"cardId":null,"cardKycStatus":2}.
            body.addProperty("cardId", cardId)
            body.addProperty("cardKycStatus", cardKycStatus)
            return body.toString()
        }
        set(value) {}
}
