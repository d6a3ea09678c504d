/*
 * Holds a league's coupon data, including its market views and related leagues. It derives an
 * image URL, a card color and an icon from its fields, and isInSelection decides both resources.
 */
package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

data class CouponLeagueModel(
    val marketViewGroupId: Int? = null,
    var caption: String? = null,
    val regionId: Int? = null,
    val regionCaption: String? = null,
    var regionImageId: Int? = null,
    val isInSelection: Boolean = false,
    val isPopular: Boolean? = false,
    var subItems: List<CouponMarketViews>? = null,
    var relatedLeagues: List<CouponMenuItemModel>? = null,
    val marketViewGroupSysName: String? = null
) {
    /**
     * A null regionImageId is passed to SportsUtils.getImageUrl as 0.
     */
    fun getImageUrl(): String {
        return SportsUtils.getImageUrl(regionImageId ?: 0)
    }

    val cardBackGroundColor: Int
        get() {
            return if (!isInSelection) R.color.prelive_top_game else R.color.colorPetrolBrightOpacity
        }

    /**
     * Unselected leagues show the close icon and selected ones the tick.
     */
    val imgMultiple: Int
        get() {
            return if (!isInSelection) R.drawable.ic_vector_close_league else R.drawable.ic_group_prelive_tick
        }
}
