package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.coupon.DailyCouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.DailyCouponSportDataModel

/**
 * Sort orders for daily coupon data.
 */
enum class DailyCouponDataOrdering {
    TIME,POPULARITY
}

/**
 * The leagues of a sport in this order: by time, one league per event; by popularity, events
 * grouped by league in competition order.
 */
fun DailyCouponDataOrdering.couponItemsByOrdering(): (DailyCouponSportDataModel) -> List<DailyCouponLeagueModel> =
    when (this) {
        DailyCouponDataOrdering.TIME -> { sportData -> sportData.eventList }
        DailyCouponDataOrdering.POPULARITY -> { sportData -> sportData.groupedEvents }
    }
