/*
 * Holds the data for the header of a live basketball event through both header interfaces, derives
 * badge visibility from the two badge resource ids, and clones itself through the data-class copy.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * elapsedDate, dropdownEventsCount and stoppageMatchColor are var and can change after
 * construction, and as constructor properties they count in equals and hashCode.
 */
data class LiveEventBasketHeaderModel(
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
        override var dropdownEventsCount : Int? = 0,
        override val stoppageTime: String?,
        override val hasNotificationList: Boolean?,
        val quartersInfo: List<GameSingleMatchPreviousSets>?,
        override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
        val homeBadge: Int,
        val awayBadge: Int,
        val homeBadgeUrl: String ,
        val awayBadgeUrl: String,
    override val regionImageUrl: String
) : IGameTimeTextViewModel, IEventHeaderModel {
    /**
     * Evaluated once on first access; a badge id of 0 on either side gives INVISIBLE, which keeps
     * the badge space in the layout.
     */
    val badgeVisibility: Int by lazy { // badges are shown only when both teams have one
        if (homeBadge != 0 && awayBadge != 0) View.VISIBLE else View.INVISIBLE
    }

    data class Quarters(val homeScore: String, val awayScore: String)

    /**
     * The copy is shallow, so its lists and pairs are shared with the original.
     */
    override fun clone()= this.copy()
}
