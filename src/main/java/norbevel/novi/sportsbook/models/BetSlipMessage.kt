/*
 * Betslip message item keyed by the message's hashCode, or 0 when null, that turns two HH:mm:ss
 * strings into millisecond counts at construction.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implementation for betslip message type item
 */
class BetSlipMessage(betslipMessage: String?, betSlipLocalMessage: Int? = null, expectedDelay: String?, time: String?) :
        LocalModel((betslipMessage?.hashCode() ?: 0), Type.BETSLIP_MESSAGE) {

    override fun compareContent(other: Any?) = other is BetSlipMessage &&
            TextUtils.equals(message, other.message)

    val message = betslipMessage
    val localMessage = betSlipLocalMessage
    var timeInMillis = 0L
    var expectedTime = 0L

    /**
     * If either parse throws, as on null or malformed text, both fields get the same fallback,
     * even when the first one parsed.
     */
    init {
        try {
            timeInMillis = calculateTimeInMillis(time)
            expectedTime = calculateTimeInMillis(expectedDelay)
        } catch (ex: Exception) {
            timeInMillis = 121000L
            expectedTime = 121000L
        }
    }

    /**
     * Converts HH:mm:ss to milliseconds from midnight, e.g. 01:00:30 gives (3600 + 0 + 30) * 1000
     * = 3630000.
     */
    private fun calculateTimeInMillis(time: String?): Long {
        val sdf = SimpleDateFormat("HH:mm:ss")
        val resultTime = sdf.parse(time)

        val calendar = Calendar.getInstance()
        calendar.time = resultTime

        return (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(
                Calendar.SECOND)).toLong() * 1000
    }
}
