/*
 * Flattens e-games live data into the shared display fields of GenericEventLiveData, where the
 * games counts become one-item score lists. Null counts or caption become the text "null", since
 * Kotlin's toString on null gives that.
 */
package novi.norbevel.library.sportsbook.internal.models

data class EGamesMatchLiveDataModel(
    val homeGames: Int? = 0,
    val awayGames: Int? = 0,
    val totalElapsed: String? = ""
) : GenericEventLiveData() {

    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf(homeGames.toString())
        teamAwayScore = mutableListOf(awayGames.toString())
        gameTimer = elapsed
        gameInfo = phaseCaption.toString()
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        // A null match id counts as 0, so analytics is flagged only for a positive id; for
        // example, 123 gives true.
        hasAnalytics = (sportradarMatchId ?: 0L) > 0L
    }

    // Hash comes from the base class, not from the data fields
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
