/*
 * Carries header data for an e-games event. clone returns the shallow data-class copy, so the Pair
 * and List values stay shared, while the var fields dropdownEventsCount and sportCategory can
 * change on the copy alone.
 */
package norbevel.novi.sportsbook.models

data class EGamesHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,
        override var dropdownEventsCount: Int? = 0,
        val homeAwayLiveScores: Pair<String, String>?,
        override val hasNotificationList: Boolean?,
        var sportCategory: EventHeaderType,
        val isInPlay: Boolean,
        val phaseCaption: String?,
        override val regionImageUrl: String
) : IEventHeaderModel {
    override fun clone(): IEventHeaderModel {
        return copy()
    }
}
