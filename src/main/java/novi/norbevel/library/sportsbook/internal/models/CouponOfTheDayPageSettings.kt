package novi.norbevel.library.sportsbook.internal.models

/**
 * Group ids of the upcoming events of the daily coupon, per sport; 0 means the section is off.
 */
data class CouponOfTheDayPageSettings(
    val soccerUpcomingGroupId: Int,
    val basketballUpcomingGroupId: Int,
    val tennisUpcomingGroupId: Int
)
