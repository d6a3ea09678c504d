/*
 * Maps ice hockey live data onto the shared live fields of GenericEventLiveData.
 * tranformToEventLiveData must run after the fields are filled. It writes each score as a
 * one-entry list of text and then reuses both lists for the open bets result.
 */
package novi.norbevel.library.sportsbook.internal.models

data class IceHockeyGameLiveDataModel(
    @JvmField val homeGoals: Int? = -1,
    @JvmField val awayGoals: Int? = -1,
    @JvmField val periodScores: List<IceHockeyGamePeriodScoreInfo?>? = emptyList()
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Negative goal counts show as 0.
        teamHomeScore = mutableListOf((if ((homeGoals ?: 0) > -1) homeGoals ?: 0 else 0).toString())
        // Null and -1 both give "0", while 3 gives "3".
        teamAwayScore = mutableListOf((if ((awayGoals ?: 0) > -1) awayGoals ?: 0 else 0).toString())
        gameTimer = elapsed
        // While in play, gameInfo holds the "{time}" placeholder instead of the phase caption.
        gameInfo = if (isInPlay == true) "{time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // Analytics is offered only for a positive sportradarMatchId; null and 0 give false.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // Reads the score lists built above, each holding exactly one entry, so this line has to
        // stay after them.
        openBetsResultList = listOf(Pair(teamHomeScore.first(), teamAwayScore.first()))
    }

    // Hash comes from the base class, not from the data fields
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
