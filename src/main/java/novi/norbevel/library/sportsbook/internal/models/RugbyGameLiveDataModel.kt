/*
 * Holds rugby points and period scores, and copies them with inherited live fields into generic
 * display fields.
 */
package novi.norbevel.library.sportsbook.internal.models

data class RugbyGameLiveDataModel(
    val homePoints: Int? = -1,
    val awayPoints: Int? = -1,
    val periodScores: List<RugbyGamePeriodScoreInfo> = listOf(),
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // A null score becomes the text "null"; the default -1 becomes "-1".
        teamHomeScore = mutableListOf(homePoints.toString())
        teamAwayScore = mutableListOf(awayPoints.toString())
        gameTimer = elapsed
        // While in play, the literal "{time}" placeholder is shown instead of the phase caption.
        gameInfo = if (isInPlay == true) "{time}" else phaseCaption
        gameIsPaused = if (this.isInPlayPaused == true) true else false
        gameIsLive = if (this.isLive == true) true else false
        hasStream = hasStream(liveStreamingCountries)
        // A null id counts as 0, so analytics need a positive id.
        hasAnalytics = if ((sportradarMatchId ?: 0L) > 0) true else false
    }

    // Hash comes from the base class, not from the data class properties.
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
