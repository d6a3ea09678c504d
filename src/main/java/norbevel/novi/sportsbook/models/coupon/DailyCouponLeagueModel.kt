package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.models.LocalDailyCouponItem

/**
 * One league of the daily coupon with its events.
 */
data class DailyCouponLeagueModel(
    val marketViewId: Int,
    val events: List<LocalDailyCouponItem>
)
