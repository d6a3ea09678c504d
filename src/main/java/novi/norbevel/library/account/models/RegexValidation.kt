package novi.norbevel.library.account.models

/**
 * A validation pattern of a registration field; key is an option sysname or "default".
 */
data class RegexValidation(
    val key: String = "",
    val value: String? = null
)
