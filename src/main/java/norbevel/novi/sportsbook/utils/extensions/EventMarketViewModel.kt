/*
 * Reads competitor names, scores, a league label, tooltips, a notification flag and an analytics
 * link from an event view model. Names and scores are passed on to the caption and live-data
 * extensions.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.LocationPathItems
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

fun EventMarketViewModel.getHomeAwayCompetitors(): Pair<String, String> {
    return additionalCaptions.getHomeAwayCompetitors()
}

fun EventMarketViewModel.getHomeAwayScores(): Pair<String, String> {
    return liveData.getHomeAwayScores()
}

fun EventMarketViewModel.getLeague(fullLocationPath: List<LocationPathItems>? = this.fullLocationPath?.locationPathItems): String {
    var region: String? = null
    var competition: String? = null

    fullLocationPath?.forEach { item ->
        item.level?.let {
            // valueOf throws for any level that is not a LocationPathItemsTypes constant. A later
            // Region or Competition overwrites an earlier one, and a null caption keeps the
            // earlier value.
            when (LocationPathItemsTypes.valueOf(it)) {
                LocationPathItemsTypes.Region -> {
                    region = item.caption ?: return@forEach
                }
                LocationPathItemsTypes.Competition -> {
                    competition = item.caption ?: return@forEach
                }
                else -> return@forEach
            }
        }
    }
    // A missing part stays empty, so a region "X" with no competition gives "X - ".
    return "${region ?: ""} - ${competition ?: ""}"
}

fun EventMarketViewModel.getTooltipText(): List<String> {
    return betContextInfos ?: listOf()
}

fun EventMarketViewModel.getHasNotificationList(): Boolean {
    return this.hasNotificationList
}

fun EventMarketViewModel.getAnalyticsURL(): String {
    val query = "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}"
    return query.replace("{sportradarMatchId}", this.sportradarMatchId.toString())
}
