/*
 * Pairs a nullable integer value with a nullable caption string.
 */
package novi.norbevel.library.account.models.limits

data class Options(
    @JvmField val value: Int?,
    @JvmField val caption: String?
)
