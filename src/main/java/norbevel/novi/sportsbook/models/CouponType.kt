/*
 * Declares three coupon kinds, NONE, HALF and FULL, with no extra data.
 */
package norbevel.novi.sportsbook.models

enum class CouponType {
    NONE, HALF, FULL
}
