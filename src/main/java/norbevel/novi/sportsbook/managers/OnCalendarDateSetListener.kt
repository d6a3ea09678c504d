/*
 * Each default method forwards to the next: the picker callback drops the view, the year-month-day
 * form builds a Calendar, and the Calendar form does nothing unless overridden.
 */
package norbevel.novi.sportsbook.managers

import android.widget.DatePicker
import java.util.Calendar

/**
 * Receives the date picked in the CalendarManager for the from or to end of a range. A listener
 * takes it either as year, month and day or as a Calendar.
 */
interface OnCalendarDateSetListener {

    fun onCalendarDateSet(intention: CalendarIntention, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) =
        onDateSet(intention, year, month, dayOfMonth)

    fun onDateSet(intention: CalendarIntention, year: Int, month: Int, dayOfMonth: Int) =
        onDateSet(intention, Calendar.getInstance().apply { set(year, month, dayOfMonth) })

    fun onDateSet(intention: CalendarIntention, newCalendar: Calendar?) {}
}
