/*
 * Coupon rows compare by label, type and depth only. The id is not part of the content, so two
 * rows with equal fields count as unchanged.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * A single coupon row in the edit-coupon list.
 */
class Coupon(
    id: Int,
    val label: String,
    val couponType: CouponType,
    val depth: CouponDepth
) : LocalModel(id, Type.COUPON) {

    override fun compareContent(other: Any?): Boolean =
        other is Coupon && TextUtils.equals(label, other.label) && couponType == other.couponType &&
                depth == other.depth
}
