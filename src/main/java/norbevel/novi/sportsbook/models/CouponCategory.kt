/*
 * A category row counts as changed when its label, type, depth or expanded flag differs.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

/**
 * A coupon category row in the edit-coupon list; the holder flips isExpanded on the model itself.
 */
class CouponCategory(
    id: Int,
    val label: String,
    val couponType: CouponType,
    val depth: CouponDepth,
    var isExpanded: Boolean = false
) : LocalModel(id, Type.CATEGORY_COUPON) {

    /**
     * isExpanded is part of the content, so two categories that differ only in being open or
     * closed compare as different.
     */
    override fun compareContent(other: Any?): Boolean =
        other is CouponCategory && TextUtils.equals(label, other.label) &&
                couponType == other.couponType && depth == other.depth && isExpanded == other.isExpanded
}
