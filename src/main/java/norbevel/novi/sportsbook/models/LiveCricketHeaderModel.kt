/*
 * Live cricket event header, like the baseball one but without per-inning scores; clone uses the
 * data class copy, so a copy's currentInning and dropdownEventsCount can then change without
 * touching the original.
 */
package norbevel.novi.sportsbook.models

data class LiveCricketHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String?>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String?>?,
    override val hasNotificationList: Boolean?,
    var currentInning: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    override val regionImageUrl: String
) : IEventHeaderModel {
    override fun clone(): IEventHeaderModel = copy()
}
