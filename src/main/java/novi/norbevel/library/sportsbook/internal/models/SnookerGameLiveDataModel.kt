/*
 * Maps snooker live data onto the shared live fields of GenericEventLiveData.
 * tranformToEventLiveData takes the current points from getCurrentScore and builds the phase text,
 * adding the frames won while the match is in play. It then passes both pairs on as the open bets
 * result.
 */
package novi.norbevel.library.sportsbook.internal.models

data class SnookerGameLiveDataModel(
    @JvmField val homeFrames: Int? = -1,
    @JvmField val awayFrames: Int? = -1,
    @JvmField val frameScores: List<SnookerGameFrameScoreInfo>? = emptyList()
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // The current score is the last frame's points, as getCurrentScore reads it.
        val score = getCurrentScore()
        teamHomeScore = mutableListOf(score.first)
        teamAwayScore = mutableListOf(score.second)
        gameTimer = null
        gameInfo = if (phaseCaption != null) "$phaseCaption " else ""
        // For example, phase "Frame 3" in play with frames 1 and 2 gives "Frame 3 (1 - 2)". Out of
        // play, or with a -1 frame count, only the caption and its trailing space remain.
        if (isInPlay == true && (homeFrames ?: 0) > -1 && (awayFrames ?: 0) > -1) {
            gameInfo += "($homeFrames - $awayFrames)"
        }
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // The first pair is the current points and the second is the frames won, in that order.
        openBetsResultList = listOf(score, Pair(homeFrames.toString(), awayFrames.toString()))
    }

    // Hash comes from the base class, not from the data fields
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
