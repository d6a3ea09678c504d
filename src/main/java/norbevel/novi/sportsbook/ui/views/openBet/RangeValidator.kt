/*
 * Date-picker validator that accepts an epoch-millisecond date only inside minDate to maxDate, and
 * that can be written to and rebuilt from a Parcel.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class RangeValidator(var minDate: Long, var maxDate: Long) :
    CalendarConstraints.DateValidator {
    /**
     * Reads min then max, the same order writeToParcel writes them, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun isValid(date: Long): Boolean {
        // Both bounds are inclusive: a date equal to minDate or maxDate passes.
        return minDate <= date && maxDate >= date
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(minDate)
            writeLong(maxDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeValidator> = object : Parcelable.Creator<RangeValidator> {
            override fun createFromParcel(parcel: Parcel): RangeValidator {
                return RangeValidator(parcel)
            }

            override fun newArray(size: Int): Array<RangeValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
