/*
 * Maps each log level to the matching android.util.Log priority constant.
 */
package novi.norbevel.library.sportsbook.utils

import android.util.Log

enum class LogTypes(val value: Int) {
    DEBUG (Log.DEBUG),
    INFO (Log.INFO),
    WARN (Log.WARN),
    ERROR (Log.ERROR)
}
