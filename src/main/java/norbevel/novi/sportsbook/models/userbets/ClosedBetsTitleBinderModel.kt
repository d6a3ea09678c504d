/*
 * Holds the state of a closed-bets title row: constructor flags and counts feed lazily computed
 * Android visibility values, spinner positions 0 and 1 resolve to predefined ranges, and position
 * 2 means the range carried in dates.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.extensions.getDaysBefore
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate

import java.util.Calendar
import java.util.Date

data class ClosedBetsTitleBinderModel (

    @JvmField val showTimePickerOptions : Boolean,

    @JvmField val betsCount : Int = 0,

    @JvmField val dates : Pair<Date, Date>,

    @JvmField val selectedSpinnerPosition : Int = 0,

    @JvmField val enabled : Boolean = true,

    @JvmField val areAllExpanded : Boolean = false,

    @JvmField val filterSelected : OpenBetsFilterView.BetsFilter? = null
){
    /**
     * INVISIBLE, unlike GONE, keeps the options' layout space when hidden; lazy values are
     * computed once per instance and, being outside the constructor, are left out of equals and
     * copy.
     */
    val timePickerOptionsVisibility by lazy { if(showTimePickerOptions) VISIBLE else INVISIBLE }

    val betsCountVisibility by lazy { if(betsCount == 0) GONE else VISIBLE }

    /**
     * Shows the date fields only for the manual position, e.g. selectedSpinnerPosition 2 gives
     * VISIBLE and 0 gives GONE.
     */
    val datesVisibility by lazy { if(selectedSpinnerPosition == MANUAL_DATE_RANGE_POSITION) VISIBLE else GONE }

    /**
     * Any index other than 0 or 1, including the manual position 2, returns null.
     */
    fun getSelectedDateRange(spinnerIndex: Int) : Pair<Date, Date>? =
        when(spinnerIndex){
            // Positions 0 and 1 take their range from predefinedDateRanges, which is built anew
            // on each read, so its "now" is the time of the call.
            0 -> Pair(predefinedDateRanges[spinnerIndex].getStartDate(), predefinedDateRanges[spinnerIndex].getEndDate())
            1 -> Pair(predefinedDateRanges[spinnerIndex].getStartDate(), predefinedDateRanges[spinnerIndex].getEndDate())
            else -> null
        }

    fun getSpinnerData() = this.dates to this.selectedSpinnerPosition

    companion object{
        const val MANUAL_DATE_RANGE_POSITION = 2

        // Ranges for spinner positions 0 and 1: the last day and the last two days
        val predefinedDateRanges get() = listOf(Pair(Calendar.getInstance().getDaysBefore(1), Calendar.getInstance().time),
            Pair(Calendar.getInstance().getDaysBefore(2), Calendar.getInstance().time))
    }
}
