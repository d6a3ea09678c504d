/*
 * Parses and reformats live-data time strings with fixed SimpleDateFormat patterns in the US
 * locale.
 */
package novi.norbevel.library.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time patterns of the live data. longTime is a duration such as "00:15:00", delay an elapsed time
 * such as "03:20".
 */
enum class DateFormatType(val format: String) {
    longTime("HH:mm:ss"),
    delay("mm:ss"),
    minutesSecondsTime("mm:ss")
}

/**
 * Returns null when the text does not match the pattern.
 */
fun String.toDate(which: DateFormatType): Date? {
    return try {
        // A fresh formatter per call shares no SimpleDateFormat between threads; parsing is
        // lenient, so "11:75" read as mm:ss gives 12:15.
        SimpleDateFormat(which.format, Locale.US).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Reads the text with the first pattern and writes it with the second, e.g. "11:7" read as delay
 * and written as minutesSecondsTime gives "11:07". Returns null when the text does not match.
 */
fun String.toDateString(from: DateFormatType, to: DateFormatType): String? {
    // Both steps use the default time zone, so the clock fields come through the round trip
    // unchanged.
    return toDate(from)?.let { SimpleDateFormat(to.format, Locale.US).format(it) }
}
