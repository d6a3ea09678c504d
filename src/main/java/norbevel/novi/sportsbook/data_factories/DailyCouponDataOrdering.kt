package norbevel.novi.sportsbook.data_factories

/**
 * Sort orders for daily coupon data.
 */
enum class DailyCouponDataOrdering {
    TIME,POPULARITY
}
