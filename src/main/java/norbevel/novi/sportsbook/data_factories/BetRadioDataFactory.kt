/*
 * Treats the schedule as an ordered list of days, so the tab names, today's tab and the selected
 * day's shows share positions. A position outside the schedule, negative included, gives no shows
 * rather than an error.
 */
package norbevel.novi.sportsbook.data_factories

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.betRadio.BetRadioServiceInfo

/**
 * Turns the bet radio service info into the day tabs and the shows of the selected day.
 */
class BetRadioDataFactory {

    /**
     * The tab text of each schedule day, in schedule order.
     */
    fun getDayNames(betRadioInfo: BetRadioServiceInfo?): List<String> =
        betRadioInfo?.schedule?.map { it.day.orEmpty() } ?: emptyList()

    /**
     * The position of today in the schedule, found by the day's English name as the server sends
     * it (case-insensitive); 0 when today is not in the schedule.
     */
    fun getCurrentDatePosition(betRadioInfo: BetRadioServiceInfo?): Int {
        // Formatted in English from the device clock and time zone, so it compares against names
        // such as Monday whatever the device language.
        val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
        // indexOfFirst gives -1 when nothing matches, and coerceAtLeast turns that into 0. A null
        // info or schedule also ends at 0.
        return getDayNames(betRadioInfo).indexOfFirst { it.equals(today, ignoreCase = true) }.coerceAtLeast(0)
    }

    /**
     * The shows of the day at the given position; empty when there is no such day.
     */
    fun getSelectedDaySchedule(betRadioInfo: BetRadioServiceInfo, day: Int): List<Any> =
        betRadioInfo.schedule.getOrNull(day)?.items ?: emptyList()
}
