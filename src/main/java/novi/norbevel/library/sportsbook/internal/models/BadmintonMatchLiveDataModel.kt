/*
 * A live-data model for badminton. When tranformToEventLiveData is called, it fills the inherited
 * display fields with the latest set's points, the elapsed text, serve side and flags. It also
 * builds open-bet pairs from the first set and the set counts.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class BadmintonMatchLiveDataModel(
    @JvmField val homeSets: Int? = -1,
    @JvmField val awaySets: Int? = -1,
    @JvmField val remainingReds: Int? = -1,
    @JvmField val homeServes: Boolean? = false,
    @JvmField val setScores: List<BadmintonGameSetScoreInfo>? = emptyList()
) : GenericEventLiveData() {

    /**
     * This replaces the data-class hash, so the constructor properties are not used and the
     * parent's result is returned.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun tranformToEventLiveData() {
        teamHomeScore = ArrayList()
        teamAwayScore = ArrayList()

        // Only the last set is shown; a null or empty setScores leaves both score lists empty.
        setScores?.lastOrNull()?.let {
            teamHomeScore.add(it.homePoints.toString())
            teamAwayScore.add(it.awayPoints.toString())
        }

        gameTimer = elapsed

        // Every flag must be exactly true/false/false; any null skips this, and gameInfo keeps its
        // earlier value.
        if (isInPlay == true && isInPlayPaused == false && isInterrupted == false) {
            gameInfo = "${if (phaseCaption != null) "${phaseCaption} " else ""}"
        }

        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        hasAnalytics = (sportradarMatchId ?: 0L) > 0
        ballPosition = (
            when (homeServes) {
                true -> BallPosition.HOME
                false -> BallPosition.AWAY
                else -> BallPosition.UNDEFINED
            }
        )
        // For example, a first set of 21–18 with sets 1–0 gives [("21","18"), ("1","0")]; with no
        // sets, the first pair becomes ("null","null").
        openBetsResultList = (
            listOf(
                Pair("${this.setScores?.firstOrNull()?.homePoints}", "${this.setScores?.firstOrNull()?.awayPoints}"),
                Pair("${homeSets}", "${awaySets}")
            )
        )
    }
}
