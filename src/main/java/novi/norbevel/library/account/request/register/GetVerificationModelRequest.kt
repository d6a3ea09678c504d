/*
 * Builds a POST for the post-registration verification model with a fixed body; it takes no input,
 * so every instance sends the same JSON.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class GetVerificationModelRequest : NoviRequest() {

    override var path: String = "useraccount/post-registration/get-verification-model"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("channel", "mobile")
            body.addProperty("folderPath", "site-banners/registration-banners")
            body.addProperty("pageType", "sports")
            body.addProperty("path", "default")
            // Passing null to add stores JSON null, so affiliateID and landingID are always sent
            // as explicit nulls rather than left out.
            body.add("affiliateID", null)
            body.add("landingID", null)
            return body.toString()
        }
        set(value) {}

}
