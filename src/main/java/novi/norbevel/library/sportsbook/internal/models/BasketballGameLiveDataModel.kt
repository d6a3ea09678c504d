/*
 * Holds a basketball game's live state and copies it into the inherited GenericEventLiveData
 * display fields when tranformToEventLiveData is called.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class BasketballGameLiveDataModel(
        @JvmField val remaining: String? = "",
        @JvmField val homePoints: Int? = -1,
        @JvmField val awayPoints: Int? = -1,
        @JvmField val homePossession: Boolean? = false,
        @JvmField val quarterScores: List<BasketballGameQuarterScoreInfo> = emptyList()
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        // A null score becomes the text "null", and the -1 default becomes "-1".
        teamHomeScore = mutableListOf("$homePoints")
        teamAwayScore = mutableListOf("$awayPoints")
        gameType = GameType.BASKETBALL
        gameTimer = remaining
        // While in play, a literal "{time}" token is appended, so caption "X" becomes "X -
        // {time}".
        gameInfo = if (isInPlay == true) "${phaseCaption} - {time}" else phaseCaption
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // Analytics is on only for a positive match id, and a null id counts as 0.
        hasAnalytics = !((sportradarMatchId ?: 0L) <= 0L)
        ballPosition = BallPosition.UNDEFINED
    }

    override fun hashCode() = super.hashCode()
}
