/*
 * A live-data model for American football. When tranformToEventLiveData is called, it fills the
 * inherited display fields (scores, info text, pause and live flags, stream and analytics) from
 * its own points and the inherited event state. It also derives a countdown game timer from
 * duration and elapsed.
 */
package novi.norbevel.library.sportsbook.internal.models

import java.util.concurrent.TimeUnit

import novi.norbevel.library.extensions.DateFormatType
import novi.norbevel.library.extensions.toDate
import novi.norbevel.library.extensions.toDateString

data class AmericanFootballGameLiveDataModel(
    @JvmField val bases: List<Boolean> = emptyList(),
    @JvmField val homePoints: Int? = -1,
    @JvmField val awayPoints: Int? = -1,
    @JvmField val periodScores: List<AmericanFootballGamePeriodScoreInfo>? = emptyList(),
    @JvmField val totalElapsed: String? = ""
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Points are turned into text as they stand, so the default shows as "-1" and a null shows
        // as "null".
        teamHomeScore = mutableListOf(homePoints.toString())
        teamAwayScore = mutableListOf(awayPoints.toString())
        gameType = GameType.AMERICANFOOTBALL
        // While in play, a literal {time} token is put before the caption; otherwise the caption
        // alone is used, and it may be null.
        gameInfo = if (isInPlay == true) "{time} ${phaseCaption}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // A null sportradarMatchId counts as 0, so analytics need a positive id.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0

        // Timer shows the remaining time (duration minus elapsed) as minutes:seconds
        duration?.toDate(DateFormatType.longTime)?.let { duration ->
            elapsed?.toDate(DateFormatType.delay)?.let { elapsed ->
                val totalSeg = ((duration.time - elapsed.time) / 1000)
                val minutes = TimeUnit.SECONDS.toMinutes(totalSeg)
                val seconds = totalSeg - TimeUnit.MINUTES.toSeconds(minutes)
                var date = "$minutes:${seconds}"
                gameTimer = date.toDateString(DateFormatType.minutesSecondsTime, DateFormatType.delay)
            }
        }
    }
}
