/*
 * Holds the display data for a live event's header, implementing both the game-time text view
 * model and the event header model so one object can serve either role.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * Only elapsedDate, dropdownEventsCount and stoppageMatchColor are var and can change after
 * construction; dropdownEventsCount defaults to 0 and stoppageMatchColor to the stoppage-time
 * colour resource.
 */
data class LiveEventSportsHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    val homeAwayLiveScores: Pair<String, String>?,
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override var dropdownEventsCount: Int? = 0,
    override val stoppageTime: String?,
    override val hasNotificationList: Boolean?,
    override val regionImageUrl: String,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime
) : IGameTimeTextViewModel, IEventHeaderModel {
    /**
     * copy() is the data class's shallow copy, so later changes to the clone's var fields leave
     * the original untouched, but both still share the same Pair and List instances.
     */
    override fun clone(): IEventHeaderModel = copy()
}
