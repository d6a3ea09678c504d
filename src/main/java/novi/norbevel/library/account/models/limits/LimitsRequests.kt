/*
 * Holds one limit record: id, subtype, raw and numeric limit, and two date strings.
 */
package novi.norbevel.library.account.models.limits

data class LimitsRequests(
    @JvmField val id: Int?,
    @JvmField val subtype: Int?,
    @JvmField val limitRaw: String?,
    @JvmField val limit: Int?,
    @JvmField val created: String?,
    @JvmField val actionDate: String?,
)
