/*
 * Describes one complaint; every field may be null, two are Java fields.
 */
package novi.norbevel.library.sportsbook.internal.models

data class ResultComplain(
    @JvmField val createdAt: String?,
    @JvmField val description: String?,
    val complaintCategory: String?,
    val subject: String?,
    val status: String?
)
