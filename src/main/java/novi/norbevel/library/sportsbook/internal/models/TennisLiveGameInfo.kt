package novi.norbevel.library.sportsbook.internal.models

/**
 * Tennis score texts as shown: the points of the game in play, the sets won, the games of the
 * current set and the phase caption.
 */
data class TennisLiveGameInfo(
    val player1GamePoints: String? = null,
    val player2GamePoints: String? = null,
    val player1Sets: String? = null,
    val player2Sets: String? = null,
    val player1Score: String? = null,
    val player2Score: String? = null,
    val phaseCaption: String? = null
) {
    /**
     * Same texts as [other]; false when [other] is null.
     */
    fun compareContent(other: TennisLiveGameInfo?): Boolean = this == other
}
