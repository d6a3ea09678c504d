/*
 * Builds a POST that changes the user's language by sending it as the single language field of a
 * JSON body.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class SetUserLanguageRequest(private val language: String) : NoviRequest() {

    override var path: String
        get() = "useraccount/update-language"
        set(value) {}

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * Recomputed on each read; e.g. "en" yields {"language":"en"}.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("language", language)
            return body.toString()
        }
        set(value) {}
}
