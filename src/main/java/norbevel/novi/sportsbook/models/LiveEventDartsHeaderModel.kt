/*
 * Holds header data for a live darts event, exposing shared header fields through
 * IEventHeaderModel plus both competitors and a phase caption.
 */
package norbevel.novi.sportsbook.models

data class LiveEventDartsHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    var competitorHome: GameCompetitor?,
    var competitorAway: GameCompetitor?,
    override var dropdownEventsCount: Int? = 0,
    override val hasNotificationList: Boolean?,
    var sportCategory: EventHeaderType,
    val phaseCaption: String?,
    override val regionImageUrl: String,
) : IEventHeaderModel {

    /**
     * The data-class copy is shallow, so the clone shares its competitor objects and lists with
     * the original.
     */
    override fun clone(): IEventHeaderModel {
        return this.copy()
    }
}
