/*
 * Builds the JSON body for a paged, date-bounded bet history search. The constructor copies the
 * start and end Dates into Calendars and keeps the page index and optional status. toJson then
 * writes the duration, row offset and page size, each date split into day, month and year, and the
 * status only when one was given.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

open class BetHistorySearchQuery(startDate: Date, endDate: Date, startIndex: Int, status: SearchBetHistoryRequest.UserBetHistoryStatus?) {
    /**
     * Sent as Duration as is; nothing here derives it from the dates, so a caller must reassign it
     * to change it.
     */
    var duration = 4
    var startIndex : Int
    var dateFrom: Calendar = Calendar.getInstance()
    var dateTo: Calendar = Calendar.getInstance()
    var betStatus : SearchBetHistoryRequest.UserBetHistoryStatus? = null

    init{
        this.startIndex = startIndex
        dateFrom = Calendar.getInstance()
        dateFrom.time = startDate
        dateTo = Calendar.getInstance()
        dateTo.time = endDate
        this.betStatus = status
    }

    fun toJson() : String{
        val json = JsonObject()
        json.addProperty("Duration", duration)
        // startIndex is a page number; the request expects a row offset
        json.addProperty("StartIndex", startIndex * maxRows)
        json.addProperty("MaxRows", maxRows)

        val dateFromJson = JsonObject()
        dateFromJson.addProperty("Day", dateFrom.get(Calendar.DAY_OF_MONTH))
        // Calendar months run 0 to 11, so March (2) is sent as 3.
        dateFromJson.addProperty("Month", dateFrom.get(Calendar.MONTH) + 1)
        dateFromJson.addProperty("Year", dateFrom.get(Calendar.YEAR))

        val dateToJson = JsonObject()
        dateToJson.addProperty("Day", dateTo.get(Calendar.DAY_OF_MONTH))
        dateToJson.addProperty("Month", dateTo.get(Calendar.MONTH) + 1)
        dateToJson.addProperty("Year", dateTo.get(Calendar.YEAR))

        json.add("DateFrom", dateFromJson)
        json.add("DateTo", dateToJson)

        // With no status the Status key is left out rather than sent as null.
        betStatus?.let {
            json.addProperty("Status", it.value)
        }

        return json.toString()
    }

    companion object {
        /**
         * Page size, and the multiplier that turns page 2 into row offset 40.
         */
        const val maxRows = 20
    }
}
