/*
 * Pairs a coupon market view with a selection flag and maps that flag to color resource ids.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews

data class BottomSheetModelItem(val couponMarketView: CouponMarketViews, val isSelected: Boolean) {
    /**
     * Lazy, but isSelected is a val, so the result never changes after the first read.
     */
    val textColor: Int by lazy {
       if(isSelected) R.color.colorPetrolDark
        else R.color.colorPrimaryGreyDark
    }

    val backGroundColor: Int by lazy {
    if(isSelected) R.color.color_hour_filter_selected
    else R.color.color_hour_filter_unselected
    }

}
