package norbevel.novi.sportsbook.models.coupon

/**
 * The search row of the edit-coupon list and the text typed in it.
 */
data class SearchCouponModel(
    val isInSeachMode: Boolean,
    val text: String?
)
