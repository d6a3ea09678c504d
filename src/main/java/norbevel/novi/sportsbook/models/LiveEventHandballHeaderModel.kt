package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.HandballGamePhaseScoreInfo

/**
 * dropdownEventsCount and stoppageMatchColor default to 0 and the stoppage-time colour but stay
 * mutable after construction.
 */
data class LiveEventHandballHeaderModel(
    override val league: String?,
    override val homeAwayNames: Pair<String, String>?,
    val homeAwayLiveScores: Pair<String, String>?,
    override val tooltipText: List<String>?,
    override var dropdownEventsCount: Int? = 0,
    override val stoppageTime: String?,
    override var elapsedDate: Long,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    val periods: ArrayList<HandballGamePhaseScoreInfo>? = null,
    override val hasNotificationList: Boolean?,
    override val time: String?,
    override val gameType: GameType?,
    override val isLive: Boolean,
    val halfTimeScore: String?,
    override val regionImageUrl: String,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime
) : IGameTimeTextViewModel, IEventHeaderModel {

    /**
     * copy() is shallow, so the clone shares the same periods list instance.
     */
    override fun clone(): IEventHeaderModel = copy()

    // Hidden (but keeping its space) while there is no half-time score
    val halfTimeScoreVisibility: Int by lazy {
        // The score is null while the first phase is in play or its home score is -1. INVISIBLE
        // rather than GONE leaves the header layout unchanged either way.
        if (halfTimeScore.isNullOrBlank()) {
            View.INVISIBLE
        } else
            View.VISIBLE
    }

}
