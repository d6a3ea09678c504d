/*
 * Describes a GET request for the account configuration and adds a lang query parameter only when
 * a language is given.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class AccountConfigRequest(
    private val lang: String?
) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var queryParameter: Map<String, String>?
        get() {
            // Both null and empty lang yield no query map at all, rather than an empty map.
            if (lang.isNullOrEmpty()) return null
            return mutableMapOf("lang" to lang)
        }
        set(_) {}

    override var path = "configuration/account"
}
