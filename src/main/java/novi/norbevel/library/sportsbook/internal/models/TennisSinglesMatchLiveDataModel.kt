/*
 * Holds live score data for a singles tennis match and turns it into the generic live-event fields
 * it inherits. Calling tranformToEventLiveData builds the score texts, a summary line, a
 * TennisLiveGameInfo, status flags, the serving side and result pairs from the constructor values.
 * genericTennisGameInfo stays null until that call runs.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.external.models.BallPosition

data class TennisSinglesMatchLiveDataModel(
        val player1GamePoints: Int? = -1,
        val player2GamePoints: Int? = -1,
        val player1GamePointsText: String? = "",
        val player2GamePointsText: String? = "",
        val player1Sets: Int? = -1,
        val player2Sets: Int? = -1,
        val setScores: ArrayList<TennisSinglesMatchGameScoreInfo>? = arrayListOf(),
        val player1Serves: Boolean? = false,
        val totalElapsed: String? = "",
        var numberOfSets: Int? = -1
) : GenericEventLiveData() {
    var genericTennisGameInfo: TennisLiveGameInfo? = null

    override fun tranformToEventLiveData() {
        // Home and away scores show the current game points text, with null turned into an empty
        // string.
        teamHomeScore = mutableListOf(player1GamePointsText ?: "")
        teamAwayScore = mutableListOf(player2GamePointsText ?: "")

        gameTimer = null
        if (isInPlay == true) {
            // For example, sets 1 and 0, caption 2nd set and a current set at 3-2 give 1-0 | 2nd
            // set (3 - 2).
            gameInfo = player1Sets.toString() + "-" + player2Sets.toString()
            gameInfo += " | " + (phaseCaption ?: "")
            // Prefer the set currently in play, otherwise fall back to the latest one
            val set = setScores?.find { it.inPlay == true } ?: setScores?.lastOrNull()
            if (set != null)
                // Elvis binds tighter than >, so a null score counts as 0 and passes, while a -1
                // score leaves out the bracket.
                if (set.player1Score ?: 0 > -1 && set.player2Score ?: 0 > -1)
                    gameInfo += " (" + set.player1Score + " - " + set.player2Score + ")"

            val gameScore = this.getGamesScore()
            genericTennisGameInfo = TennisLiveGameInfo(player1GamePointsText, player2GamePointsText, player1Sets.toString(), player2Sets.toString(), gameScore.first.toString(), gameScore.second.toString(), phaseCaption)
        } else {
            // Outside play only the caption is shown, and the info object carries just that
            // caption.
            gameInfo = this.phaseCaption ?: ""
            genericTennisGameInfo = TennisLiveGameInfo(phaseCaption = this.phaseCaption)
        }
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(this.liveStreamingCountries)
        // Analytics is flagged only for a positive id, with null treated as 0.
        hasAnalytics = (sportradarMatchId
                ?: 0L) > 0L
        // A null serve flag maps to UNDEFINED.
        ballPosition = when (player1Serves) {
            true -> {
                BallPosition.HOME
            }
            false -> {
                BallPosition.AWAY
            }
            else -> {
                BallPosition.UNDEFINED
            }
        }
        // The pairs are, in order, the current game points, the first set's scores and the sets
        // won.
        openBetsResultList = listOf(
                Pair(player1GamePointsText ?: "", player2GamePointsText ?: ""),
                Pair(setScores?.firstOrNull()?.player1Score.toString(), setScores?.firstOrNull()?.player2Score.toString()),
                Pair(player1Sets.toString(), player2Sets.toString())
        )
    }
}
