/*
 * An exception carrying a numeric code plus an optional method and description.
 */
package novi.norbevel.library.sportsbook

data class NoviException(
    val code: Int,
    override val message: String?,
    val method: String? = null,
    override val cause: Throwable? = null,
    val description: String? = null): Exception(message, cause)
