/*
 * Builds the JSON request body for a paged casino history search. It combines a date range, a
 * start index, a mutable duration and a fixed page size.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonObject
import java.util.Calendar

open class CasinoHistorySearchQuery(private val startDate: Calendar, private val endDate: Calendar, private val startIndex: Int) {

    /**
     * Mutable; toJson reads its value at call time.
     */
    var duration = 4

    /**
     * Each call builds a fresh JSON string, so changes to duration apply to the next call.
     */
    fun toJson(): String {
        val root = JsonObject()
        root.addProperty("Duration", duration)
        root.addProperty("StartIndex", startIndex)
        root.addProperty("MaxRows", maxRows)
        val dateFrom = JsonObject()
        dateFrom.addProperty("Day", startDate.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so 5 March gives Day 5, Month 3.
        dateFrom.addProperty("Month", startDate.get(Calendar.MONTH) + 1)
        dateFrom.addProperty("Year", startDate.get(Calendar.YEAR))
        val dateTo = JsonObject()
        dateTo.addProperty("Day", endDate.get(Calendar.DAY_OF_MONTH))
        dateTo.addProperty("Month", endDate.get(Calendar.MONTH) + 1)
        dateTo.addProperty("Year", endDate.get(Calendar.YEAR))
        root.add("DateFrom", dateFrom)
        root.add("DateTo", dateTo)
        val searchInfo = JsonObject()
        // Always false, requesting descending order.
        searchInfo.addProperty("displayAscending", false)
        root.add("searchInfo", searchInfo)
        return root.toString()
    }

    companion object {
        /**
         * Fixed page size sent as MaxRows with every query.
         */
        const val maxRows = 20
    }
}
