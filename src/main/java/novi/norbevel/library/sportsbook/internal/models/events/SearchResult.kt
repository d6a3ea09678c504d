package novi.norbevel.library.sportsbook.internal.models.events

import java.util.Date

/**
 * One event found by the search, captioned "home - away", with its sport, its start and whether it
 * is in play.
 */
data class SearchResult(
    val betContextId: Int? = null,
    val caption: String? = null,
    val dateTime: Date? = null,
    val path: String? = null,
    val sportSysname: String? = null,
    val isLive: Boolean? = null
)
