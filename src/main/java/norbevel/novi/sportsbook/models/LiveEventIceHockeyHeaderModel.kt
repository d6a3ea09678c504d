/*
 * Holds the header state of a live ice hockey event: names, competitors, period scores, live and
 * pause flags, timing and a stoppage colour resource. Implementing both the header and game time
 * interfaces lets either consumer read it, and clone gives a copy.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

data class LiveEventIceHockeyHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    override val tooltipText: List<String>?,
    var competitorHome: GameCompetitor?,
    var competitorAway: GameCompetitor?,
    override var dropdownEventsCount: Int? = 0,
    var scores: List<GameSingleMatchPreviousSets>? = null,
    var currentSet: String? = "",
    override val hasNotificationList: Boolean?,
    var currentGame: Int? = null,
    var sportCategory: EventHeaderType,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean?,
    override var elapsedDate: Long,
    override val stoppageTime: String?,
    override val regionImageUrl: String,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime
) : IEventHeaderModel,
    IGameTimeTextViewModel {
    /**
     * copy() is shallow: reassigning a var on the clone leaves the original alone, but the lists
     * and competitor objects stay shared.
     */
    override fun clone(): IEventHeaderModel {
        return copy()
    }
}
