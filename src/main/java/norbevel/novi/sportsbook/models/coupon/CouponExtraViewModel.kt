package norbevel.novi.sportsbook.models.coupon

import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * A bet of a coupon market together with the extra info shown beside its odds.
 */
data class CouponExtraViewModel(
    val betItem: BetItem?,
    val extraInfo: CouponExtraInfoBetView?
)
