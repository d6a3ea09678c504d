/*
 * Shows one reusable date-picker dialog for choosing either the start or the end of a date range,
 * and forwards the picked date to a listener. showPicker records which bound is being edited and
 * who to notify, then creates the dialog on first use or reuses it. The dialog calls back
 * onDateSet, which stores the date into from or to and reports it only when the range stays
 * ordered. Both bounds start at the current time and keep their values across calls.
 */
package norbevel.novi.sportsbook.managers

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.widget.DatePicker
import java.util.Calendar

class CalendarManager(private val context: Context) : DatePickerDialog.OnDateSetListener {
    private var listener: OnCalendarDateSetListener? = null
    private var dialog: DatePickerDialog? = null
    private var from: Calendar = Calendar.getInstance()
    private var to: Calendar = Calendar.getInstance()
    private var intention: CalendarIntention = CalendarIntention.FROM

    /**
     * When a new start lands after the stored end, the listener is told twice with the same date,
     * once as FROM and once as TO, so the end follows the start; e.g. with the end on 5 March,
     * picking 9 March as start reports 9 March for both bounds.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (intention == CalendarIntention.FROM) {
            from.set(year, month, dayOfMonth)
        } else {
            to.set(year, month, dayOfMonth)
        }

        if (checkForTimeValidity()) {
            if (intention == CalendarIntention.FROM && from.after(to)) { // pass date also when start is after end
                listener?.onCalendarDateSet(intention, view, year, month, dayOfMonth)
                listener?.onCalendarDateSet(CalendarIntention.TO, view, year, month, dayOfMonth)
            } else {
                listener?.onCalendarDateSet(intention, view, year, month, dayOfMonth)
            }
        }

    }

    /**
     * Only an end earlier than the start is rejected, and then onDateSet reports nothing; a start
     * after the end passes here and is handled in onDateSet.
     */
    private fun checkForTimeValidity(): Boolean {
        if (intention == CalendarIntention.TO && to.before(from)) {
            return false
        }

        return true
    }

    fun showPicker(intention: CalendarIntention, listener: OnCalendarDateSetListener, value: Calendar) {
        this.intention = intention
        this.listener = listener

        val calendar = Calendar.getInstance()
        // A reused dialog only jumps to the given value; its max and min dates stay as set when it
        // was first created.
        if (dialog != null) {
            dialog!!.updateDate(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH))
            dialog!!.show()
        } else {
            dialog = DatePickerDialog(context,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH))

            // The upper limit is the moment the dialog is first built, so later reuse keeps that
            // day as the latest selectable one.
            dialog?.datePicker?.maxDate = calendar.timeInMillis

            if (Build.VERSION.SDK_INT > 19) {
                // Calendar months are zero-based, so month 1 here is February.
                calendar.set(2010, 1, 1)
                dialog?.datePicker?.minDate = calendar.timeInMillis
            }
            dialog?.updateDate(value.get(Calendar.YEAR), value.get(Calendar.MONTH), value.get(Calendar.DAY_OF_MONTH))
            dialog?.show()
        }
    }
}
