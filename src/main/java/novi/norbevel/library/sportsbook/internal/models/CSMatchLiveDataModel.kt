/*
 * Holds a match's map counts and copies them, with the phase and live flags, into the inherited
 * GenericEventLiveData display fields.
 */
package novi.norbevel.library.sportsbook.internal.models

data class CSMatchLiveDataModel(
        @JvmField val homeMaps: Int? = 0,
        @JvmField val awayMaps: Int? = 0,
        @JvmField val totalElapsed: String? = ""
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        teamHomeScore = mutableListOf("$homeMaps")
        teamAwayScore = mutableListOf("$awayMaps")
        // The timer comes from the inherited elapsed field, not from totalElapsed.
        gameTimer = elapsed
        gameInfo = "${phaseCaption}"
        gameIsPaused = isInPlayPaused ?: false
        gameIsLive = isLive ?: false
        hasStream = hasStream(liveStreamingCountries)
        hasAnalytics = !((sportradarMatchId ?: 0L) <= 0L)
    }

    /**
     * Hashing uses the superclass's version, not the data-class fields.
     */
    override fun hashCode() = super.hashCode()
}
