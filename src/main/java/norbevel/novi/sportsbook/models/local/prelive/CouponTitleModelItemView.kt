/*
 * Turns a league and four flags into ready view values. Visibilities, sizes, colours and elevation
 * are all worked out once in the constructor, so a change of state needs a new instance. The
 * subclasses only pass their arguments through.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

/**
 * One league tab above the coupon events. The selected tab is drawn in full, raised and with the
 * selection colour; in the multiple-league view the other tabs are dimmed and each tab can be
 * marked for deletion with its X.
 */
abstract class CouponTitleModelItemView(
    league: CouponLeagueModel,
    val isStateSelected: Boolean,
    val isStateToBeDeleted: Boolean,
    val isMultipleLeague: Boolean,
    val isRelatedHandled: Boolean
) {
    /**
     * Missing league fields fall back to 0 or an empty string, and an empty country then hides its
     * label.
     */
    val marketViewGroupId: Int = league.marketViewGroupId ?: 0
    val competition: String = league.caption ?: ""
    val country: String = league.regionCaption ?: ""
    val iconUrl: String = league.getImageUrl()

    /**
     * A tab is dimmed only when it is unselected in the multiple-league view; with a single league
     * it is always drawn in full.
     */
    val alpha: Float = if (isStateSelected || !isMultipleLeague) 1f else 0.5f
    val textSizeTitle: Float = if (isStateSelected) 14f else 12f
    val textSizeSubTitle: Float = if (isStateSelected) 12f else 10f
    val countryLabelVisibility: Int = if (country.isEmpty()) View.GONE else View.VISIBLE

    val shouldShowXIcon: Int = if (isMultipleLeague) View.VISIBLE else View.GONE
    /**
     * The normal and delete layouts exclude each other, so exactly one of them is visible.
     */
    val stateNormalVisibility: Int = if (isStateToBeDeleted) View.GONE else View.VISIBLE
    val stateDeleteVisibility: Int = if (isStateToBeDeleted) View.VISIBLE else View.GONE
    /**
     * Example: multiple leagues, unselected and not marked for deletion shows the disabled
     * overlay; marking the tab for deletion hides both the overlay and the close icon.
     */
    val stateDisabledVisibility: Int =
        if (isMultipleLeague && !isStateSelected && !isStateToBeDeleted) View.VISIBLE else View.GONE
    val shouldShowCloseIcon: Int =
        if (isMultipleLeague && !isStateToBeDeleted) View.VISIBLE else View.GONE
    val shouldShowRelated: Int = if (isRelatedHandled) View.VISIBLE else View.GONE

    val backgroundColor: Int =
        if (isStateSelected) R.color.colorPetrolBrightOpacity else R.color.prelive_top_game
    val cardElevation: Float = if (isStateSelected) 4f else 0f
}
