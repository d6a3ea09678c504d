/*
 * Cricket live data: tranformToEventLiveData copies the inning score and match flags into the
 * generic live fields inherited from GenericEventLiveData.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CricketMatchLiveDataModel(
    @JvmField val inningScore: CricketMatchInningScoreInfo? = null
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Each side reads as runs/wickets, as getCurrentScore builds it.
        val score = getCurrentScore()
        // Home and away each become a one-item list that holds the first or second part of the
        // current score.
        teamHomeScore = mutableListOf(score.first)
        teamAwayScore = mutableListOf(score.second)
        gameTimer = null
        gameInfo = phaseCaption
        // Missing flags count as false.
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // A null sportradarMatchId counts as 0, so analytics need an id above zero.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        openBetsResultList = listOf(score)
    }

    // Hash comes from the base class, not from the data fields
    override fun hashCode(): Int {
        return super.hashCode()
    }
}

/**
 * Innings totals of both teams.
 */
data class CricketMatchInningScoreInfo(
    @JvmField val homeTeam: CricketTeamScoreInfo? = null,
    @JvmField val awayTeam: CricketTeamScoreInfo? = null
)

/**
 * Runs scored and wickets lost by one team.
 */
data class CricketTeamScoreInfo(
    @JvmField val runs: Int? = 0,
    @JvmField val wickets: Int? = 0
)
