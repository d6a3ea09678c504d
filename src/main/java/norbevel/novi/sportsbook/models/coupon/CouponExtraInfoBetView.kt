/*
 * Holds three optional display texts: counter caption, counter value and team caption.
 */
package norbevel.novi.sportsbook.models.coupon

data class CouponExtraInfoBetView(
    val counterCaption: String?,
    val counterValue: String?,
    val teamCaption: String?
)
