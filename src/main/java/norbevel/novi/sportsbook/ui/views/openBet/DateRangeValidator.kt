/*
 * Builds date-picker constraints whose visible range and validator both run from twenty years
 * before the call up to the moment of the call.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar

fun limitRange(): CalendarConstraints.Builder {
    //Validator
    val startCalendar = Calendar.getInstance()
    val endCalendar = Calendar.getInstance()
    endCalendar.add(Calendar.YEAR,-20)

    // endCalendar holds the earlier moment, so it becomes the start.
    val startDate = endCalendar.timeInMillis
    val endDate = startCalendar.timeInMillis

    return CalendarConstraints.Builder()
        .setStart(startDate)
        .setEnd(endDate)
        .setValidator(RangeValidator(startDate, endDate))
}
