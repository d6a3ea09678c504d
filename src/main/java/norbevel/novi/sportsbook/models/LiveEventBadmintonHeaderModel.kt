/*
 * Holds the display state for a live badminton event header, with mutable competitors, scores and
 * category beside read-only fields required by IEventHeaderModel.
 */
package norbevel.novi.sportsbook.models

data class LiveEventBadmintonHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,

        var competitorHome: GameCompetitor?,
        var competitorAway: GameCompetitor?,
        override var dropdownEventsCount: Int? = 0,
        var scores: ArrayList<GameSingleMatchPreviousSets>? = null,
        override val hasNotificationList: Boolean?,


        var sportCategory: EventHeaderType,
        val isInPlay: Boolean,
        val phaseCaption: String?,
        val homeServes: Boolean? = null,
        override val regionImageUrl: String
) : IEventHeaderModel {
    /**
     * Returns IEventHeaderModel's default value unchanged.
     */
    override val notificationImageVisibility: Int
        get() = super<IEventHeaderModel>.notificationImageVisibility

    /**
     * copy() is shallow, so the clone shares the same scores list and competitor objects, and
     * changes to them show in both.
     */
    override fun clone(): IEventHeaderModel = this.copy()
}
