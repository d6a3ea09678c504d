package norbevel.novi.sportsbook.models.related

import android.view.View
import novi.norbevel.library.sportsbook.SportsUtils

/**
 * The PreliveEventDropdownEventModel contains the visible data of a game for updates
 */
data class PreliveEventDropdownEventModel(
    val id: Int,
    val homeAwayNames: Pair<String, String>,
    val startTime: String,
    val isCurrentlyDisplayed: Boolean,
    val hasStream: Boolean,
    val homeBadge: Int?,
    val awayBadge: Int?
) {
    /**
     * Inform whether or not the badges should be visible
     *
     * The evaluation below uses lazy initialization as we only need the evaluation once
     */
    val badgeVisibility by lazy {
        // Hidden only when either id equals 0; a null id still counts as visible, with its url
        // built from -1.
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
}
