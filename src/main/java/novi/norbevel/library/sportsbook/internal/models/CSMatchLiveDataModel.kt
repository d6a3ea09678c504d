package novi.norbevel.library.sportsbook.internal.models

data class CSMatchLiveDataModel(
        @JvmField val homeMaps: Int? = 0,
        @JvmField val awayMaps: Int? = 0,
        @JvmField val totalElapsed: String? = ""
) : GenericEventLiveData() {
    override fun tranformToEventLiveData() {
        setTeamHomeScore(mutableListOf("$homeMaps"))
        setTeamAwayScore(mutableListOf("$awayMaps"))
        // The timer comes from getElapsed() rather than totalElapsed.
        setGameTimer(getElapsed())
        // Unlike basketball, this model sets neither the game type nor the ball position, and the
        // caption never carries a time placeholder.
        setGameInfo("${getPhaseCaption()}")
        setGameIsPaused(isInPlayPaused() ?: false)
        setGameIsLive(isLive() ?: false)
        setHasStream(hasStream(getLiveStreamingCountries()))
        // Null or non-positive match ids disable analytics.
        setHasAnalytics(!((getSportradarMatchId() ?: 0L) <= 0L))
    }

    override fun hashCode() = super.hashCode()
}
