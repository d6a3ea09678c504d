/*
 * Carries stream, channel and now-playing URLs, a polling interval in seconds, and a day-by-day
 * schedule list.
 */
package novi.norbevel.library.sportsbook.internal.models.betRadio

import java.util.ArrayList

data class BetRadioServiceInfo(
    val streamingURL: String? = null,
    val zendeskChannel: String? = null,
    val playingNowURL: String? = null,
    val playingNowPollingFrequencyInSec: Long? = null,
    val schedule: ArrayList<DayScheduleInfo> = arrayListOf(),
)
