/*
 * Converts between the server's date strings, Date values and display strings, and gives the
 * bounds of a day range. Every parse or format builds a new SimpleDateFormat, so no formatter is
 * shared between threads. Parsing defaults to Locale.US and formatting to the device locale, so
 * server text is read with fixed symbols while month and day names come out localised. Callers
 * choose UTC or the device zone through the flags on toDateString and smartCastTime.
 */
package norbevel.novi.sportsbook.utils.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date patterns: the response* ones are what the server sends, the others how the app shows a
 * date.
 */
enum class DateFormatType(val format: String) {
    /**
     * Has no zone in the pattern, so the text is read in whichever zone the caller passes.
     */
    responseLong("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    responseLongWithoutMs("yyyy-MM-dd'T'HH:mm:ss"),
    responseLongWithoutMsFallback("yyyy-MM-dd'T'HH:mm"),
    /**
     * XXX reads an ISO offset such as +02:00 or Z, and the text's own offset then takes precedence
     * over the zone argument.
     */
    responseLongMillis("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
    inboxMessageDate("yyyy-MM-dd'T'HH:mm:ssXXX"),
    lastLoginFormat("yyyy-MM-dd HH:mm:ss"),
    lastLoginFormatNew("dd/MM/yyyy HH:mm:ss"),
    lastLoginOutputDate("dd/MM/yyyy HH:mm"),
    longDate("dd MMMM yyyy"),
    longDateSlash("dd/MM/yyyy"),
    longMonthFirst("MMMM dd, yyyy"),
    longTime("HH:mm:ss"),
    longTimeDate("HH:mm dd/MM/yyyy"),
    longDateAndShortTime("dd MMM yyyy HH:mm"),
    longDateAndShortTimeSlash("dd/MM/yyyy HH:mm"),
    /**
     * hh with a gives a 12-hour clock: 13:05 shows as 01:05 PM in an English locale.
     */
    longDateAndShortTimeSlashAmPm("dd/MM/yyyy hh:mm a"),
    longDateWithHourWithDayFirst("dd/MM/yyyy, HH:mm"),
    preLiveEventDateTime("EEE dd/MM"),
    preLiveCouponEventDateTime("EEEE dd/MM")
}

/**
 * Returns null when the text does not match the pattern.
 */
fun String.toDate(which: DateFormatType, locale: Locale = Locale.US, timeZone: TimeZone = TimeZone.getDefault()): Date? =
    try {
        // parse succeeds once the start of the text matches and ignores what follows; the
        // formatter is lenient by default, so out-of-range fields roll over instead of failing.
        SimpleDateFormat(which.format, locale).apply { this.timeZone = timeZone }.parse(this)
    } catch (e: ParseException) {
        null
    }

/**
 * Writes the date with the pattern; null only when the pattern can't be applied.
 */
fun Date.toStringFormat(type: DateFormatType, locale: Locale = Locale.getDefault()): String? =
    try {
        SimpleDateFormat(type.format, locale).format(this)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Reads the text with fromFormatType and writes it with toFormat; null when the text does not
 * match. With isDisplayTime the text is taken as UTC and shown in the device's zone.
 */
fun String.toDateString(
    fromFormatType: DateFormatType,
    toFormat: DateFormatType,
    locale: Locale = Locale.getDefault(),
    isDisplayTime: Boolean = false
): String? = toDate(fromFormatType, timeZone = if (isDisplayTime) TimeZone.getTimeZone("UTC") else TimeZone.getDefault())
    ?.toStringFormat(toFormat, locale)

/**
 * Reads the text with the first pattern of inputArray that matches and writes it with outFormat;
 * null when none matches. Without dateOnly the text is taken as UTC and shown in the device's
 * zone; with dateOnly it is shown as sent.
 */
fun String.smartCastTime(
    inputArray: Array<DateFormatType>,
    outFormat: DateFormatType,
    location: Locale = Locale.getDefault(),
    dateOnly: Boolean = false
): String? {
    // The flag works the opposite way to toDateString's: dateOnly true keeps the device zone, and
    // false reads the text as UTC.
    val timeZone = if (dateOnly) TimeZone.getDefault() else TimeZone.getTimeZone("UTC")
    // Patterns are tried in array order, so longer ones go first: because trailing text is
    // ignored, the HH:mm fallback would also accept 10:30:45 and drop the seconds.
    return inputArray.firstNotNullOfOrNull { toDate(it, timeZone = timeZone) }?.toStringFormat(outFormat, location)
}

/**
 * The date the given number of days before this calendar's moment.
 */
fun Calendar.getDaysBefore(days: Int): Date = (clone() as Calendar).apply {
    // Works on a clone, so the receiver is unchanged; the time of day is kept and month ends are
    // crossed, so 5 days before the 3rd lands in the previous month.
    add(Calendar.DAY_OF_MONTH, -days)
}.time

/**
 * The first moment (00:00:00.000) of the range's first day.
 */
fun Pair<Date, Date>.getStartDate(): Date = Calendar.getInstance().apply {
    // Uses the device's default zone, so the start is local midnight.
    time = first
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * The last moment (23:59:59.999) of the range's last day.
 */
fun Pair<Date, Date>.getEndDate(): Date = Calendar.getInstance().apply {
    // Setting 999 ms makes the end inclusive of the whole last second of the day.
    time = second
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time

/**
 * Gives a formatter that writes these milliseconds with a (pattern, locale) pair.
 */
fun Long.millisToDateFormatString(): (Pair<String, Locale>) -> String = { (pattern, locale) ->
    SimpleDateFormat(pattern, locale).format(Date(this))
}

/**
 * The date range of a (range, spinner position) selection.
 */
fun Pair<Pair<Date, Date>, Int>.getDateRange(): Pair<Date, Date> = first

/**
 * The spinner position of a (range, spinner position) selection.
 */
fun Pair<Pair<Date, Date>, Int>.getSpinnerIndex(): Int = second

/**
 * Reads the text with the first pattern, or else the fallback one, and writes it with the
 * formatter; null when neither pattern matches.
 */
fun String.toFreeBetFallback(first: DateFormatType, fallback: DateFormatType, formatter: java.text.DateFormat): String? =
    (toDate(first) ?: toDate(fallback))?.let { formatter.format(it) }
