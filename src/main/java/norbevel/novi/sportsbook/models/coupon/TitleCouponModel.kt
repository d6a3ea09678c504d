/*
 * Holds an optional string resource for a title row.
 */
package norbevel.novi.sportsbook.models.coupon

import androidx.annotation.StringRes

/**
 * A section title of the edit-coupon list.
 */
data class TitleCouponModel(@StringRes val stringRes: Int?) {
    val title: Int? get() = stringRes
}
