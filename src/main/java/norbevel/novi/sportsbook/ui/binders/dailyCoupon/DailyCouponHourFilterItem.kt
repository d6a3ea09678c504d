/*
 * Holds one daily coupon hour filter option; timeInMillis is recomputed on each read as the
 * current time plus addToCurrentTime hours.
 */
package norbevel.novi.sportsbook.ui.binders.dailyCoupon

import java.util.Calendar

data class DailyCouponHourFilterItem(
    val id: Int,
    val title: Int,
    var isSelected: Boolean,
    private val addToCurrentTime: Int
) {
    val timeInMillis: Long
        get() {
            val date = Calendar.getInstance()
            date.add(Calendar.HOUR_OF_DAY, addToCurrentTime)
            return date.timeInMillis
        }
}
