/*
 * Describes a GET request for an access token, optionally narrowed by a language query parameter.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SessionAccessTokenRequest(private val lang: String?) :NoviRequest() {

    override var path: String = "useraccount/access-token"

    override var method: Method
        get() = Method.GET
        set(value) {}


    /**
     * Null or empty lang yields no query map at all; otherwise the map holds a single lang entry,
     * e.g. "de" gives lang=de.
     */
    override var queryParameter: Map<String, String>?
        get() {
            return if (lang.isNullOrEmpty()) null
            else mutableMapOf<String, String>().also { it["lang"] = lang }
        }
        set(value) {}

}
