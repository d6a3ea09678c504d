/*
 * Holds what a live rugby event header shows: team names and live scores, elapsed-time state read
 * through IGameTimeTextViewModel, per-period scores and the half-time score, plus a copy method
 * for IEventHeaderModel.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.RugbyGamePeriodScoreInfo

/**
 * Only dropdownEventsCount, elapsedDate and stoppageMatchColor are var, so they alone can change
 * after construction.
 */
data class LiveEventRugbyHeaderModel(
    //match info
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    val homeAwayLiveScores: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    //elapsed time
    override val stoppageTime: String?,
    override var elapsedDate: Long,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    val periodScores: List<RugbyGamePeriodScoreInfo>? = null,
    override val hasNotificationList: Boolean?,
    override val time: String?,
    override val gameType: GameType?,
    override val isLive: Boolean,
    val halfTimeScore: String?,
    //flag
    override val regionImageUrl: String,
    //STOPPAGE MATCH TIME
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime
) : IGameTimeTextViewModel, IEventHeaderModel {

    /**
     * Computed once on first read; halfTimeScore is a val, so the cached result stays correct.
     */
    val halfTimeScoreVisibility by lazy {
        if (halfTimeScore.isNullOrBlank())
            // Null, empty or whitespace-only scores hide the view but INVISIBLE keeps its layout
            // space, unlike GONE.
            View.INVISIBLE
        else View.VISIBLE
    }

    override fun clone(): IEventHeaderModel {
        // Arguments follow constructor order, so the copy shares the same pairs and lists and
        // recomputes its own lazy visibility.
        return LiveEventRugbyHeaderModel(league, homeAwayNames, homeAwayLiveScores, tooltipText, dropdownEventsCount, stoppageTime, elapsedDate, isInPlayPaused,
            isInterrupted, isInPlay, phaseCaption, periodScores, hasNotificationList, time, gameType, isLive, halfTimeScore, regionImageUrl, stoppageMatchColor)
    }
}
