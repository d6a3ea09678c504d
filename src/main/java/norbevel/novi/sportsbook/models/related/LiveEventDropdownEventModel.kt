package norbevel.novi.sportsbook.models.related

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * The EventDropdownEventModel contains the visible data of a game for updates
 */
data class LiveEventDropdownEventModel(
    override val gameType: GameType?,
    override val time: String?,
    override val isLive: Boolean,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override val stoppageTime: String?,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    val homeAwayNames: Pair<String, String>?,
    val hasStream: Boolean,
    val homeAwayScores: Pair<String, String>?,
    val homeAwayCards: Pair<String?, String?>?,
    val isSelected: Boolean,
    val id: Int,
    val homeBadge: Int?,
    val awayBadge: Int?
) :
    IGameTimeTextViewModel {

    /**
     * Inform whether or not the badges should be visible
     *
     * The evaluation below uses lazy initialization as we only need the evaluation once
     */
    val badgeVisibility by lazy {
        // Only a badge id of exactly 0 hides both badges; a null badge id fails this check, so it
        // stays visible and its url is built from -1 instead. Being lazy, the result is fixed on
        // first read.
        if (homeBadge == 0 || awayBadge == 0)
            View.GONE
        else View.VISIBLE
    }

    /**
     * Url of the left badge
     */
    val homeBadgeUrl = SportsUtils.getImageUrl(homeBadge ?: -1)

    /**
     * Url of the right badge
     */
    val awayBadgeUrl = SportsUtils.getImageUrl(awayBadge ?: -1)

    /**
     * On demand retrieval of the color of the eventLayout
     */
    val backGroundColor: Int
        get() {
            // Returns a resource id, not a resolved color, so the binding layer must resolve it.
            return if (isSelected) R.color.petrol_light
            else R.color.light_black
        }

    /**
     * On demand retrieval of the visibility of the eventLayouts indicator
     */
    val indicatorVisibility: Int
        get() {
            // The indicator follows selection only and is removed from layout when unselected.
            return if (isSelected) View.VISIBLE
            else View.GONE
        }

    /**
     * On demand retrieval of the visibility of the eventLayouts stream icon
     */
    val imageStreamVisibility: Int
        get() {
            return if (hasStream) View.VISIBLE
            else View.GONE
        }

    /**
     * On demand retrieval of the visibility of the eventLayouts left-hand cards
     */
    val homeCardsVisibility: Int
        get() {
            // A missing home card count leaves its space reserved with INVISIBLE rather than GONE,
            // so the layout does not shift when the value arrives.
            return if (homeAwayCards?.first != null) View.VISIBLE
            else View.INVISIBLE
        }

    /**
     * On demand retrieval of the visibility of the eventLayouts right-hand cards
     */
    val awayCardsVisibility: Int
        get() {
            // Mirrors the home side: null keeps the space and hides only the content, keeping both
            // columns aligned.
            return if (homeAwayCards?.second != null) View.VISIBLE
            else View.INVISIBLE
        }
}
