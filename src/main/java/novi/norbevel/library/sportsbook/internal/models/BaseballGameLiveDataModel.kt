/*
 * Maps a baseball game's live fields onto the shared live-data fields of GenericEventLiveData when
 * tranformToEventLiveData is called. The run counts become one-entry score lists, and the in-play
 * inning's score is kept in two string fields.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BaseballGameLiveDataModel(
    @JvmField val bases: List<Boolean> = emptyList(),
    @JvmField val outs: Int? = -1,
    @JvmField val balls: Int? = -1,
    @JvmField val strikes: Int? = -1,
    @JvmField val homeRuns: Int? = -1,
    @JvmField val awayRuns: Int? = -1,
    @JvmField val inningScores: List<BaseballGameInningScoreInfo> = emptyList()
) : GenericEventLiveData() {

    /**
     * These are filled only by tranformToEventLiveData.
     */
    var inningScoreHome: String = ""
    var inningScoreAway: String = ""

    /**
     * Returns the parent's hash rather than one built from this data class's fields.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun tranformToEventLiveData() {
        // A null run count prints as "null", while the default prints as "-1".
        teamHomeScore = mutableListOf(homeRuns.toString())
        teamAwayScore = mutableListOf(awayRuns.toString())
        // Baseball shows no game timer.
        gameTimer = null
        gameInfo = phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // A null match id counts as 0, so analytics is set only for a positive id.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0
        // Uses the first inning marked in play; with none, both scores become empty strings.
        inningScores.firstOrNull { it.inPlay == true }.let {
            inningScoreHome = it?.homeScore?.toString() ?: ""
            inningScoreAway = it?.awayScore?.toString() ?: ""
        }
    }
}
