/*
 * Holds an odds range and turns an optional one into picker text and a background drawable, where
 * null means no range is chosen.
 */
package norbevel.novi.sportsbook.models

import android.text.SpannableStringBuilder
import androidx.core.text.bold

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

data class OddRange(
    val from: Float,
    val to: Float
)

/**
 * With a range, the bold lower bound, the localized "until" text and the bold upper bound are
 * joined. Null yields the generic range label instead.
 */
fun OddRange?.getOddRangeTxt(stringDelegate: GetStringDelegate): CharSequence {
    return this?.let {
        return@let SpannableStringBuilder()
            .bold { append(it.from.toString()) }
            .append(" ${stringDelegate.getString(R.string.daily_coupon_odds_picker_until_text)} ")
            .bold { append(it.to.toString()) }
    } ?: stringDelegate.getString(R.string.daily_coupon_odds_range_text)
}

/**
 * Returns the selected background when a range exists and the plain one when it is null.
 */
fun OddRange?.getBackground(): Int {
    return  this?.let {
        R.drawable.daily_rounded_odds_filter_selected_bg
    } ?: R.drawable.daily_rounded_odds_filter_bg
}
