package norbevel.novi.sportsbook.models.local.prelive

import androidx.annotation.StringRes

/**
 * The title row at the top of the edit-coupon list.
 */
data class CouponHeaderModel(@StringRes val title: Int)
