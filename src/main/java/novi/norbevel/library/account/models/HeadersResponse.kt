package novi.norbevel.library.account.models

/**
 * The gateway headers of the application (x-gw-*); a missing value is stored as "".
 */
data class HeadersResponse(
    val channel: String? = null,
    val languageSysname: String? = null,
    val applicationName: String? = null,
    val domainKey: String? = null,
    val cmsKey: String? = null,
    val countrySysname: String? = null,
    val stateSysname: String? = null,
    val currencySysname: String? = null
)
