package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class BadmintonMatchLiveDataModel(
    @JvmField val homeSets: Int? = -1,
    @JvmField val awaySets: Int? = -1,
    @JvmField val remainingReds: Int? = -1,
    @JvmField val homeServes: Boolean? = false,
    @JvmField val setScores: List<BadmintonGameSetScoreInfo>? = emptyList()
) : GenericEventLiveData() {

    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }

    override fun tranformToEventLiveData() {
        setTeamHomeScore(ArrayList())
        setTeamAwayScore(ArrayList())

        // Only the last set's points are shown as the current score.
        setScores?.lastOrNull()?.let {
            getTeamHomeScore().add(it.homePoints.toString())
            getTeamAwayScore().add(it.awayPoints.toString())
        }

        setGameTimer(getElapsed())

        // Game info is set only while in play and neither paused nor interrupted; otherwise the
        // previous value stays.
        if (isInPlay() == true && isInPlayPaused() == false && isInterrupted() == false) {
            setGameInfo("${if (getPhaseCaption() != null) "${getPhaseCaption()} " else ""}")
        }

        setGameIsPaused(isInPlayPaused() ?: false)
        setGameIsLive(isLive() ?: false)
        setHasStream(hasStream(getLiveStreamingCountries()))
        setHasAnalytics((getSportradarMatchId() ?: 0L) > 0)
        // A null homeServes maps to UNDEFINED, not AWAY.
        setBallPosition(
            when (homeServes) {
                true -> BallPosition.HOME
                false -> BallPosition.AWAY
                else -> BallPosition.UNDEFINED
            }
        )
        // The first pair holds the first set's points and the second the sets won; null values
        // print as "null".
        setOpenBetsResultList(
            listOf(
                Pair("${this.setScores?.firstOrNull()?.homePoints}", "${this.setScores?.firstOrNull()?.awayPoints}"),
                Pair("${homeSets}", "${awaySets}")
            )
        )
    }
}
