/*
 * Carries a content key, its content type and a timestamp kept as a string.
 */
package novi.norbevel.library.sportsbook.response

data class TimeStampResponse (
        val contentKey: String?,
        val contentType: String?,
        val timestamp: String?
)
