/*
 * Holds the header data for a live snooker event, including names, live and frame scores, inning,
 * serving side and phase caption, behind the IEventHeaderModel interface.
 */
package norbevel.novi.sportsbook.models

data class LiveSnookerHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String>?,
    var frameScores: ArrayList<GameSingleMatchPreviousSets>? = null,
    override val hasNotificationList: Boolean?,
    var currentInning: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    val homeServes: Boolean? = null,
    override val regionImageUrl: String
) : IEventHeaderModel{
    /**
     * copy() is shallow, so the clone shares the same frameScores ArrayList; changing that list
     * through one model also changes it in the other.
     */
    override fun clone(): IEventHeaderModel = copy()
}
