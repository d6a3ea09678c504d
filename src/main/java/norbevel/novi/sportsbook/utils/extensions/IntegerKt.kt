/*
 * Converts between dp and pixels, compares nullable Ints, names months in the default locale and
 * formats amounts in the session currency.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.res.Resources

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

import novi.norbevel.library.account.NoviAccountStorage

fun Int.convertDpToPixel(context: Context): Int {
    // Multiplies by a floating factor, then truncates; at 480 dpi the factor is 3, so 10 becomes 30.
    return (this * (context.resources.displayMetrics.densityDpi / 160.0)).toInt()
}

/**
 * Truncates, so at 480 dpi both 30 and 31 become 10.
 */
fun Int.convertPixelsToDp(context: Context): Int {
    return (this / (context.resources.displayMetrics.densityDpi / 160.0)).toInt()
}

/**
 * Any null operand gives false, so negating one of these comparisons does not give its opposite.
 */
fun Int?.isGreaterThan(other: Int?): Boolean {
    return this != null && other != null && this > other
}

fun Int?.isGreaterOrEqualThan(other: Int?): Boolean {
    return this != null && other != null &&this >= other
}

fun Int?.isSmallerThan(other: Int?): Boolean {
    return this != null && other != null &&this < other
}

fun Int?.isSmallerOrEqualThan(other: Int?): Boolean {
    return this != null && other != null &&this <= other
}

fun Int?.getMonthFullName(): String {
    if (this == null) return ""
    // Month.of throws for values outside 1 to 12.
    val month = Month.of(this)
    return month.getDisplayName(TextStyle.FULL, Locale.getDefault())
}

fun Int?.getMonthShortName(): String /* Mar */ {
    if (this == null) return ""
    val month = Month.of(this)
    return month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
}

fun Int.currencyFormatted(): String {
    return NoviAccountStorage.shared.userSession?.currency?.let {
        // Falls back to the plain number when there is no session, no currency, or format returns
        // null.
        return@let it.format(this) ?: this.toString()
    } ?: this.toString()
}

fun Int.getDp(): Int {
    // Uses the system display density and rounds to nearest; at 2.75, 10 gives 28.
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
