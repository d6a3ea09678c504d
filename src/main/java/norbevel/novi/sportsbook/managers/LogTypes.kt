/*
 * Maps four log levels to the matching android.util.Log priority integers.
 */
package norbevel.novi.sportsbook.managers

import android.util.Log

enum class LogTypes(val value: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
