/*
 * Builds a POST for the settings of one document verification. Three strings taken from the
 * constructor form a flat JSON body, rebuilt on every read of body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Fetches the settings for a document verification of the given type.
 */
class IxrerexDocumentSettingsRequest(
    private val intent: String,
    private val documentType: String,
    private val customDocumentCode: String
) : NoviRequest() {

    override var path: String = "useraccount/ixrerex-document-settings"

    /**
     * The setter discards assignments, keeping the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The keys match the field names, e.g.
            // {"intent":"a","documentType":"b","customDocumentCode":"c"}.
            body.addProperty("intent", intent)
            body.addProperty("documentType", documentType)
            body.addProperty("customDocumentCode", customDocumentCode)
            return body.toString()
        }
        set(value) {}
}
