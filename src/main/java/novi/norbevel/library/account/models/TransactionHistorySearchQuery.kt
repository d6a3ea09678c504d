/*
 * Builds a history search request as a JSON string from a date range, a start index and a fixed
 * page size. The duration can be changed after construction and before toJson is called.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonObject
import java.util.Calendar

open class TransactionHistorySearchQuery(
  private val startDate: Calendar,
  private val endDate: Calendar,
  private val startIndex: Int
) {
  companion object {
    const val maxRows = 100
  }

  /**
   * Sent as Duration; reassign it before calling toJson, which reads it on each call.
   */
  var duration = 4

  fun toJson(): String {

    val jsonObject = JsonObject()
    jsonObject.addProperty("Duration", duration)
    jsonObject.addProperty("StartIndex", startIndex)
    jsonObject.addProperty("MaxRows", maxRows)

    val dateFromJson = JsonObject()
    dateFromJson.addProperty("Day", startDate[Calendar.DAY_OF_MONTH])
    // Calendar months are zero-based, so January (0) is sent as 1.
    dateFromJson.addProperty("Month", startDate[Calendar.MONTH] + 1)
    dateFromJson.addProperty("Year", startDate[Calendar.YEAR])

    val dateToJson = JsonObject()
    dateToJson.addProperty("Day", endDate[Calendar.DAY_OF_MONTH])
    dateToJson.addProperty("Month", endDate[Calendar.MONTH] + 1)
    dateToJson.addProperty("Year", endDate[Calendar.YEAR])

    jsonObject.add("DateFrom", dateFromJson)
    jsonObject.add("DateTo", dateToJson)

    return jsonObject.toString()
  }
}
