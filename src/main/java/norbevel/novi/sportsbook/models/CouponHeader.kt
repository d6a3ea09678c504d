/*
 * The header row gets the shared id -1, and any header matches any other.
 */
package norbevel.novi.sportsbook.models

/**
 * The header row of the edit-coupon list; it shows no data, so it always has the same content.
 */
class CouponHeader : LocalModel(Type.HEADER) {

    override fun compareContent(other: Any?): Boolean = other is CouponHeader
}
