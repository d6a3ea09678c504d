/*
 * Three nesting levels, numbered 0 to 2 by their value.
 */
package norbevel.novi.sportsbook.models

/**
 * How deep a coupon or coupon category sits in the edit-coupon tree; the value picks the row
 * layout.
 */
enum class CouponDepth(val value: Int) {
    ZERO(0), ONE(1), TWO(2)
}
