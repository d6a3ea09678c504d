/*
 * Holds the page URL templates from configuration and builds the event iframe address for a bet
 * context, with an optional expanded flag.
 */
package novi.norbevel.library.sportsbook.internal.models

import android.net.Uri

data class PagesConfiguration(
    val eventStatistics: String?,
    val statistics: String?,
    val promotions: String?,
    val shortTermPromotions: String?,
    val virtuals: String?,
    val eventIFrame: String?,
    val horseEventIFrame: String?
) {
    /**
     * Each read returns a new function. It replaces {betContextId} in eventIFrame and, when
     * expanded is true, adds expanded=true. For example, ("42", true) on a template ending
     * /event/{betContextId} gives /event/42?expanded=true.
     */
    val url: (Pair<String, Boolean>) -> String?
        get() = { pair ->
            val (betContextId, expanded) = pair
            val url = eventIFrame?.replace(
                "{betContextId}",
                betContextId
            )
            if (!expanded) {
                // An unexpanded request gets the substituted template as it is, or null if
                // eventIFrame is null.
                url
            } else {
                try {
                    Uri.parse(url).buildUpon()
                        .appendQueryParameter("expanded", if (expanded) "true" else "false")
                        .build().toString()
                } catch (e: Exception) {
                    // Any failure while parsing or building the address, including a null
                    // template, gives null instead of an exception.
                    null
                }
            }
        }
}
