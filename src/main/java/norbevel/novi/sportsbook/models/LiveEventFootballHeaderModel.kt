/*
 * Holds what a live football event header shows: league, team names, scores, clock and phase
 * flags, card and corner counts and team badges. It derives two view visibility values from these.
 * One instance serves both the game-time text contract and the event-header contract.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

data class LiveEventFootballHeaderModel(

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
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    val halfTimeScore: String?,
    val homeAwayCardsAndCorners: Pair<Triple<String, String, String>, Triple<String, String, String>>?,
    override val hasNotificationList: Boolean? = false,

    val homeBadge: Int,
    val awayBadge: Int,
    val homeBadgeUrl: String,
    val awayBadgeUrl: String,
    override val regionImageUrl: String

) : IGameTimeTextViewModel, IEventHeaderModel {

    /**
     * The data-class copy has its own elapsedDate, dropdownEventsCount and stoppageMatchColor, so
     * changing these vars on the clone leaves the original unchanged.
     */
    override fun clone(): IEventHeaderModel = copy()

    /**
     * Computed once, on first read. Null or blank text such as "  " gives INVISIBLE, which hides
     * the score but keeps its layout space.
     */
    val halfTimeScoreVisibility by lazy {
        if (halfTimeScore.isNullOrBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A badge id of 0 counts as missing, and one missing id hides both badges; homeBadge 0 with
     * awayBadge 12 gives INVISIBLE. The badge URLs are not checked.
     */
    val badgeVisibility by lazy {
        if (homeBadge == 0 || awayBadge == 0) {
            View.INVISIBLE
        } else View.VISIBLE
    }
}
