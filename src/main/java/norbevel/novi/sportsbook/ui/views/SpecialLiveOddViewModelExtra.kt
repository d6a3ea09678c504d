/*
 * Uses the same fixed live color resources and visible caption as the plain special live model,
 * plus extra coupon bet info; as a data class, equality compares only betItem and
 * betItemExtraInfo.
 */
package norbevel.novi.sportsbook.ui.views

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import novi.norbevel.library.sportsbook.internal.models.BetItem

data class SpecialLiveOddViewModelExtra(
    override val betItem: BetItem?,
    override val betItemExtraInfo: CouponExtraInfoBetView?
) : OddViewModel, OddViewModelExtra {
    override val backgroundColor = R.color.selector_odd_view_dark
    override val captionColor = R.color.betTextLiveNormal
    override val oddColor = R.color.selector_odd_view_text_live_brighter
    override val hideCaption = false
}
