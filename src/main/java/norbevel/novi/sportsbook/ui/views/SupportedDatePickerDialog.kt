package norbevel.novi.sportsbook.ui.views

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.DatePicker
import norbevel.novi.sportsbook.R
import java.util.Calendar

/**
 * A simple dialog containing an [android.widget.DatePicker].
 */
class SupportedDatePickerDialog : AlertDialog, DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    val datePicker: DatePicker
    private var dateSetListener: OnDateSetListener?
    /**
     * The callback used to indicate the user is done filling in the date.
     */
    interface OnDateSetListener {
        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         * with [java.util.Calendar].
         * @param dayOfMonth The day of the month that was set.
         */
        fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    /**
     * @constructor Creates a new date picker dialog for the current date using the parent
     * context's default date picker dialog theme.
     *
     * @param context the parent context
     */
    constructor(context: Context) : this(context, 0)

    /**
     * @constructor Creates a new date picker dialog for the current date.
     *
     * @param context the parent context
     * @param themeResId the resource ID of the theme against which to inflate
     * this dialog, or 0 to use the context's date picker dialog theme
     */
    constructor(context: Context, themeResId: Int) : this(context, themeResId, null, Calendar.getInstance(), -1, -1, -1)

    /**
     * @constructor Creates a new date picker dialog for the specified date using the parent
     * context's default date picker dialog theme.
     *
     * @param context the parent context
     * @param listener the listener to call when the user sets the date
     * @param calendar the initial date of the dialog
     */
    constructor(context: Context, listener: OnDateSetListener, calendar: Calendar) : this(context, 0, listener, calendar)

    /**
     * @constructor Creates a new date picker dialog for the specified date.
     *
     * @param context the parent context
     * @param themeResId the resource ID of the theme to apply to this dialog
     * @param listener the listener to call when the user sets the date
     * @param calendar the initial date of the dialog
     */
    constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener,
        calendar: Calendar
    ) : this(context, themeResId, listener, calendar, -1, -1, -1)

    /**
     *
     * @constructor Creates a new date picker dialog for the specified date using the parent
     * context's default date picker dialog theme.
     *
     * @param context the parent context
     * @param listener the listener to call when the user sets the date
     * @param year the initial year of the dialog
     * @param monthOfYear the initial month of the dialog
     * @param dayOfMonth the initial day of the dialog
     */
    constructor(
        context: Context,
        listener: OnDateSetListener,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : this(context, 0, listener, year, monthOfYear, dayOfMonth)

    /**
     * @constructor Creates a new date picker dialog for the specified date.
     *
     * @param context the parent context
     * @param themeResId the resource ID of the theme to apply to this dialog
     * @param listener the listener to call when the user sets the date
     * @param year the initial year of the dialog
     * @param monthOfYear the initial month of the dialog
     * @param dayOfMonth the initial day of the dialog
     */

    constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int) : this(
        context,
        themeResId,
        listener,
        null,
        year,
        monthOfYear,
        dayOfMonth
    )

    /**
     * All public constructors end here; a non-null calendar overrides year, month and day,
     * otherwise the three ints are used as given (month 0-11, as in Calendar).
     */
    private constructor(
        context: Context,
        themeResId: Int,
        listener: OnDateSetListener?,
        calendar: Calendar?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) : super(context, resolveDialogTheme(context, themeResId)) {
        // Inflated without a parent because setView below attaches it to the dialog.
        datePicker = LayoutInflater.from(getContext()).inflate(R.layout.view_date_picker, null) as DatePicker
        var newYear = year
        var newMonthOfYear = monthOfYear
        var newDayOfMonth = dayOfMonth
        dateSetListener = listener

        // The public constructors taking a calendar pass -1 for each int, so the calendar values
        // always win there.
        if (calendar != null) {
            newYear = calendar[Calendar.YEAR]
            newMonthOfYear = calendar[Calendar.MONTH]
            newDayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        }

        // Passing this as the listener routes every date change to onDateChanged.
        datePicker.init(newYear, newMonthOfYear, newDayOfMonth, this)
        setView(datePicker)
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this)
    }

    /**
     * Re-initialises the picker with the date it just reported, keeping this dialog as its
     * listener.
     */
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        datePicker.init(year, month, day, this)
    }

    /**
     * Sets the listener to call when the user sets the date.
     * @param listener the listener to call when the user sets the date
     */
    fun setOnDateSetListener(listener: OnDateSetListener) {
        dateSetListener = listener
    }

    /**
     * Both buttons use this listener; any other button id is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // With no listener set, OK just closes the dialog without reporting a date.
            DialogInterface.BUTTON_POSITIVE -> if (dateSetListener != null) {
                // Clearing focus forces the dialog to commit any pending
                // changes, e.g. typed text in a NumberPicker.
                datePicker.clearFocus()
                // Reads the date after clearFocus so typed values are included; month is 0-11.
                dateSetListener!!.onDateSet(
                    datePicker, datePicker.year,
                    datePicker.month, datePicker.dayOfMonth
                )
            }
            // Cancelling fires any cancel listener rather than reporting a date.
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    /**
     * Sets the current date.
     *
     * @param year the year that should be shown.
     * @param month the month that should be shown.
     * @param day the day of the month that should be shown.
     */
    fun updateDate(year: Int, month: Int, day: Int) {
        datePicker.updateDate(year, month, day)
    }

    /**
     * The date is stored in the dialog's own bundle so it survives recreation, such as a rotation.
     */
    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt(YEAR, datePicker.year)
        state.putInt(MONTH, datePicker.month)
        state.putInt(DAY, datePicker.dayOfMonth)
        return state
    }

    /**
     * Restores after super so the saved date replaces whatever the restored views show; a missing
     * key reads as 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val year = savedInstanceState.getInt(YEAR)
        val month = savedInstanceState.getInt(MONTH)
        val day = savedInstanceState.getInt(DAY)
        datePicker.init(year, month, day, this)
    }

    companion object {
        private const val YEAR = "year"
        private const val MONTH = "month"
        private const val DAY = "day"
        private fun resolveDialogTheme(context: Context, themeResId: Int): Int {
            // A theme id of 0 means use the theme named by datePickerDialogTheme in the context's
            // theme.
            if (themeResId == 0) {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.datePickerDialogTheme,
                    outValue, true)
                return outValue.resourceId
            }
            return themeResId
        }
    }
}
