/*
 * Pairs an optional caption with an optional market view group id.
 */
package norbevel.novi.sportsbook.models.coupon

data class CouponMarketViews(
    val caption: String? = null,
    val marketViewGroupId: Int? = null
)
