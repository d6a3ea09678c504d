package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

/**
 * A league tab of a special-league coupon; marketViewGroupId tells whether this tab is the
 * selected one.
 */
class CouponTitleModelSpecial(
    league: CouponLeagueModel,
    marketViewGroupId: Boolean,
    isStateDleted: Boolean,
    isMultipleLeague: Boolean,
    isRelatedHandled: Boolean
) : CouponTitleModelItemView(league, marketViewGroupId, isStateDleted, isMultipleLeague, isRelatedHandled)
