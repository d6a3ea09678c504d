/*
 * Base for HTTP requests: subclasses choose the method and may override base URL, path, query and
 * body. Default headers and URL parameters are rebuilt on each call from the shared connection and
 * account storage.
 */
package novi.norbevel.library

import novi.norbevel.library.account.NoviAccountStorage

abstract class NoviRequest {

    enum class Method {
        GET,
        POST
    }

    abstract var method : Method

    /**
     * Read from shared storage once, when each instance is constructed.
     */
    open val baseUrl : String = ConnectionManagerStorage.shared.baseUrl
    open val path : String = ""
    open val queryParameter : Map<String,String>? = null
    val header : Map<String,String>? = null
    open val body: String? = null

    fun getDefaultHeadersFor(url: String) : MutableMap<String, String> {

        // Each gateway header falls back to a fixed value when ConnectionStorage has no such key;
        // the language header is empty without a session, and Cookie is set only when cookies
        // exist for the url.
        return mutableMapOf(
                "Content-Type" to "application/json",
                "Sportsbook" to "1.0",
                "User-agent" to "Sportsbook/${ConnectionManagerStorage.shared.version}, ${System.getProperty("http.agent")}",
                "Platform" to "Android",
                "Accept-Host" to ConnectionManagerStorage.shared.acceptHostage,
                "x-gw-application-name" to ConnectionStorage.getHeaders().getOrDefault("applicationName", "Novi"),
                "x-gw-domain-key" to ConnectionStorage.getHeaders().getOrDefault("domainKey", "_GR"),
                "x-gw-cms-key" to ConnectionStorage.getHeaders().getOrDefault("cmsKey", "_GR"),
                "x-gw-country-sysname" to ConnectionStorage.getHeaders().getOrDefault("countrySysname", "GR"),
                "x-gw-currency-sysname" to ConnectionStorage.getHeaders().getOrDefault("currencySysname", "EUR"),
                "x-gw-language-sysname" to (NoviAccountStorage.shared.userSession?.language ?: ""),
                "x-gw-channel" to ConnectionStorage.getHeaders().getOrDefault("channel", "AndroidMobile"),
                "x-gw-state-sysname" to ConnectionStorage.getHeaders().getOrDefault("stateSysname", "")
        ) .apply { ConnectionStorage.getCookiesFor(url)?.let { this["Cookie"] = it } }
    }

    val defaultUrlParams : HashMap<String,String> get() {

        // Null values are dropped: with no session, lang falls back to defaultLocal while usrGrp
        // and timeZ are left out, and oddsR is left out when no odd type is set.
        return mutableMapOf(
                "lang" to (NoviAccountStorage.shared.userSession?.language ?: ConnectionManagerStorage.shared.defaultLocal),
                "usrGrp" to NoviAccountStorage.shared.userSession?.userGroup,
                "timeZ" to NoviAccountStorage.shared.userSession?.timeZone,
                "oddsR" to NoviAccountStorage.shared.currentOdd?.oddTypeEnum?.serverValue,

                ).filterValues { it != null } as HashMap<String, String>
    }
}
