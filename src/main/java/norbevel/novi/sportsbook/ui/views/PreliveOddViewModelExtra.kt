/*
 * Styles an odd exactly like PreliveOddViewModel while also carrying a nullable
 * CouponExtraInfoBetView through the OddViewModelExtra interface.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Both constructor values drive equals and hashCode; the colors declared in the body do not.
 */
data class PreliveOddViewModelExtra (override val betItem: BetItem?, override val betItemExtraInfo: CouponExtraInfoBetView?) : OddViewModel,
    OddViewModelExtra {
    override val backgroundColor: Int = R.color.selector_odd_view_light
    override val captionColor: Int = R.color.selector_odd_text_light
    override val oddColor: Int = R.color.selector_odd_view_text_live
    override val hideCaption: Boolean = false
}
