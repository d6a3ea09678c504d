/*
 * Describes a GET session request whose query always carries the default URL parameters, plus lang
 * when one is given.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SessionRequest(private var lang: String?) : NoviRequest() {


    override var path: String = "useraccount/session"

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var queryParameter: Map<String, String>?
        get() {
            // Cloned so that adding lang never changes the shared defaults; the cast fails at
            // runtime if defaultUrlParams is not a HashMap.
            val result: MutableMap<String, String> = defaultUrlParams.clone() as HashMap<String, String>
            // Only null skips lang; an empty string is still added, unlike in
            // SessionAccessTokenRequest.
            if (lang == null)
                return result
            else {
                result["lang"] = lang!!
                return result
            }
        }
        set(value) {}

}
