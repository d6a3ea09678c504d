/*
 * Builds a display model from a ResultComplain, mapping its status text to a string resource and a
 * color resource. Models count as equal by date alone.
 */
package norbevel.novi.sportsbook.models.account

import android.text.TextUtils
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.ResultComplain

data class ComplaintModel(var category: String? = null,
                          var desc: String? = null,
                          var descCompleted: String? = null,
                          var statusDesc: Int = 0,
                          var status: Int? = null,
                          var date: String? = null) {
    constructor(result: ResultComplain) : this() {
        category = result.complaintCategory
        desc = result.subject
        descCompleted = result.description
        // Null or unrecognised status text leaves statusDesc at 0 and status null.
        result.status?.let {
            when (it) {
                "Submitted" -> {
                    statusDesc = R.string.submitted_complain
                    status = R.color.colorGreyDark
                }
                "In Progress" -> {
                    statusDesc = R.string.in_progress_complain
                    status = R.color.lightGreen
                }
                "Resolved" -> {
                    statusDesc = R.string.resolved_complain
                    status = R.color.yellow_light
                }
            }
        }
        date = result.createdAt
    }

    /**
     * Two complaints with the same createdAt are equal even if their other fields differ, and two
     * null dates are also equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ComplaintModel && TextUtils.equals(date, other.date)
    }

    /**
     * Uses only date, to match equals, and null gives 0.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result *= 31
        return result
    }
}
