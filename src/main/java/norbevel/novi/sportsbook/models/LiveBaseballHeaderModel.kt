/*
 * Live baseball event header that adds live scores, per-inning scores and the current inning;
 * clone uses the data class copy, which is shallow, so the mutable inningScores list stays shared
 * between copies.
 */
package norbevel.novi.sportsbook.models

data class LiveBaseballHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String?>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    val homeAwayLiveScores: Pair<String, String?>?,
    var inningScores: ArrayList<GameSingleMatchPreviousSets>? = null,
    override val hasNotificationList: Boolean?,
    var currentInning: Int? = null,
    var sportCategory: EventHeaderType,
    val isInPlay: Boolean,
    val phaseCaption: String?,
    override val regionImageUrl: String
) : IEventHeaderModel {
    override fun clone(): IEventHeaderModel = copy()
}
