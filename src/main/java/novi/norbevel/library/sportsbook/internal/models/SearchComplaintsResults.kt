/*
 * Wraps complaint results; the list is null when it is omitted.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SearchComplaintsResults(
    @JvmField val results: ArrayList<ResultComplain>? = null
)
