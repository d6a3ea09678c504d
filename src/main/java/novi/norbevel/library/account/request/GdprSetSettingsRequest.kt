/*
 * Builds a POST that stores the two GDPR consents. The JSON body is rebuilt from the constructor
 * flags on every read.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Stores the GDPR consents for profiling and cookies.
 */
class GdprSetSettingsRequest(
    private val profile: Boolean,
    private val cookies: Boolean
) : NoviRequest() {

    override var path: String = "useraccount/update-gdpr-settings"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The flags go out as JSON booleans, e.g. {"profile":true,"cookies":false}, not as
            // strings.
            body.addProperty("profile", profile)
            body.addProperty("cookies", cookies)
            return body.toString()
        }
        set(value) {}
}
