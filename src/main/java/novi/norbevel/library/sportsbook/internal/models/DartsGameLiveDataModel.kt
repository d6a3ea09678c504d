/*
 * Holds darts live-score fields, and tranformToEventLiveData copies them into the inherited
 * generic event state. That state covers each player's remaining points, a caption with the first
 * set's score, pause, live, stream and analytics flags, and which side is throwing. The transform
 * reads inherited fields such as phaseCaption and isInPlay, so those must be set before it is
 * called. Equality compares only the nine darts fields.
 */
package novi.norbevel.library.sportsbook.internal.models

import kotlin.math.max
import novi.norbevel.library.sportsbook.external.models.BallPosition

data class DartsGameLiveDataModel(
    @JvmField val numberOfPoints: Int? = -1,
    @JvmField val player1Serves: Boolean? = false,
    @JvmField val player1ServesFirst: Boolean? = false,
    @JvmField val player1LegPoints: Int? = -1,
    @JvmField val player2LegPoints: Int? = -1,
    @JvmField val player1Sets: Int? = -1,
    @JvmField val player2Sets: Int? = -1,
    @JvmField val setScores: List<DartsGameLegsScoreInfo>? = emptyList(),
    @JvmField val totalElapsed: String? = "",
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        // Remaining points are the target minus the leg points, clamped at zero, with null read as
        // 0. For example, 501 and 140 give "361", and the defaults -1 and -1 give "0".
        teamHomeScore = mutableListOf(max(0, (numberOfPoints ?: 0) - (player1LegPoints ?: 0)).toString())
        teamAwayScore = mutableListOf(max(0, (numberOfPoints ?: 0) - (player2LegPoints ?: 0)).toString())

        gameTimer = null
        // The trailing space separates the caption from the score suffix, giving for example "Leg
        // 3 (2 - 1)".
        gameInfo = if (phaseCaption == null) "" else "$phaseCaption "
        if (isInPlay == true) {
            val firstSet = setScores?.firstOrNull()
            if (firstSet != null) {
                val player1Score = firstSet.player1Score ?: 0
                val player2Score = firstSet.player2Score ?: 0
                // Only the first set entry is used, and a negative score on either side leaves the
                // caption without a score.
                if (player1Score > -1 && player2Score > -1) {
                    gameInfo = "$gameInfo(${firstSet.player1Score} - ${firstSet.player2Score})"
                }
            }
        }

        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = liveStreamingCountries != null
        // Analytics is offered only for a positive match id, so null or 0 disables it.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L

        // A null serve flag maps to UNDEFINED rather than to either player.
        ballPosition = when (player1Serves) {
            true -> BallPosition.HOME
            false -> BallPosition.AWAY
            else -> BallPosition.UNDEFINED
        }
    }

    override fun hashCode() = super.hashCode()
    /**
     * Inherited fields are not compared, so two models that differ only in base-class state are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DartsGameLiveDataModel) return false

        if (numberOfPoints != other.numberOfPoints) return false
        if (player1Serves != other.player1Serves) return false
        if (player1ServesFirst != other.player1ServesFirst) return false
        if (player1LegPoints != other.player1LegPoints) return false
        if (player2LegPoints != other.player2LegPoints) return false
        if (player1Sets != other.player1Sets) return false
        if (player2Sets != other.player2Sets) return false
        if (setScores != other.setScores) return false
        if (totalElapsed != other.totalElapsed) return false

        return true
    }
}
