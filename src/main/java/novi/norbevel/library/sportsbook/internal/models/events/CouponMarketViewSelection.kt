package novi.norbevel.library.sportsbook.internal.models.events

/**
 * A market view chosen on a coupon, as the server lists it.
 */
class CouponMarketViewSelection
