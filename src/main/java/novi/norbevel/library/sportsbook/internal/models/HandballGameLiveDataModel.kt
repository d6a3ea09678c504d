/*
 * Maps handball live data into the shared display fields: scores, timer, caption, status flags and
 * ball possession. The scores default to -1, so a model without scores shows "-1".
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class HandballGameLiveDataModel(
    val remaining: String? = "",
    val homeScore: Int? = -1,
    val awayScore: Int? = -1,
    val phaseScores: List<HandballGamePhaseScoreInfo>? = listOf(),
    val homePossession: Boolean? = false
) :
    GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homeScore.toString())
        teamAwayScore = mutableListOf(awayScore.toString())
        gameTimer = elapsed
        // While in play, the caption is the literal "{time}" text instead of the phase caption.
        gameInfo = if (isInPlay == true) "{time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
        // Possession maps true to HOME, false to AWAY, and null to UNDEFINED.
        ballPosition = when (homePossession) {
            true -> BallPosition.HOME
            false -> BallPosition.AWAY
            else -> BallPosition.UNDEFINED
        }
    }

    // Hash comes from the base class, not from the data fields
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
